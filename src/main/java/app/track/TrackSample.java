/*
 * Abstract time-stamped track sample with a source and a point; create returns a TrackSampleValue
 * built from the three given values.
 */
package app.track;

import app.tracking.SampleSource;
import app.tracking.TrackPoint;

public abstract class TrackSample {
    public abstract long getTime();
    public abstract SampleSource getSource();
    public abstract TrackPoint getPoint();

    public static TrackSample create(long time, SampleSource source, TrackPoint position) {
        return new TrackSampleValue(time, source, position);
    }
}
