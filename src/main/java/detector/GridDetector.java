/*
 * Locates a grid of black and white modules in a binary image and samples it into a matrix with
 * one bit per module. detect drives the whole path. ZXing's WhiteRectangleDetector finds four
 * rough corners, orderCorners and rotateCorners put them in a fixed order by counting color
 * changes along lines, and findFourthCorner recomputes the last corner from the other three.
 * refineCorners then nudges all four corners before the module counts are measured and the grid is
 * sampled. Every measurement comes from countTransitions walking over the shared image, and
 * failures surface as NotFoundException.
 */
package detector;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.WhiteRectangleDetector;

public final class GridDetector {

    private final BitMatrix image;
    private final WhiteRectangleDetector cornerFinder;

    /**
     * Creating the corner finder can already throw NotFoundException, as declared, so construction
     * may fail before detect runs.
     */
    public GridDetector(BitMatrix image) throws NotFoundException {
        this.image = image;
        this.cornerFinder = new WhiteRectangleDetector(image);
    }

    public DetectorResult detect() throws NotFoundException {
        ResultPoint[] rawCorners = cornerFinder.detect();

        // orderCorners returns a new array that rotateCorners reorders in place; from here on
        // indexes 0 to 3 are named A, B, C, D.
        ResultPoint[] corners = rotateCorners(orderCorners(rawCorners));

        // Replace the fourth corner by one derived from the other three.
        corners[3] = findFourthCorner(corners);
        // A null result means neither candidate corner lay inside the image.
        if (corners[3] == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Adjust the corners using the module counts along the edges.
        corners = refineCorners(corners);

        ResultPoint A = corners[0];
        ResultPoint B = corners[1];
        ResultPoint C = corners[2];
        ResultPoint D = corners[3];

        // n color changes separate n+1 runs, and odd counts are rounded up to even: 11 changes
        // give 12 and stay 12, while 12 changes give 13 and then 14.
        int dimTop = countTransitions(A, D) + 1;
        int dimSide = countTransitions(C, D) + 1;
        if ((dimTop & 1) == 1) {
            dimTop++;
        }
        if ((dimSide & 1) == 1) {
            dimSide++;
        }
        // Counts within a 7:4 ratio of each other become one square grid of the larger size. 12
        // and 14 pass 48<98 and 56<84, so both become 14; 10 and 20 fail 80<70 and stay
        // rectangular.
        if (dimTop * 4 < dimSide * 7 && dimSide * 4 < dimTop * 7) {
            int max = Math.max(dimTop, dimSide);
            dimTop = max;
            dimSide = max;
        }

        // The sampled matrix is dimTop modules wide and dimSide high; the returned points are the
        // refined corners, not the finder's raw ones.
        BitMatrix bits = sampleGrid(image, A, B, C, D, dimTop, dimSide);

        return new DetectorResult(
               bits, 
               new ResultPoint[] {A, B, C, D}
        );
    }

    /**
     * Treats the rough corners as the cycle 0,1,3,2 and counts color changes on its four edges.
     * The edge with the fewest changes lands in positions 1 and 2, keeping the cycle direction.
     * Ties keep the earlier edge because each test uses strict greater-than.
     */
    private ResultPoint[] orderCorners(ResultPoint[] corners) {
        ResultPoint A = corners[0];
        ResultPoint B = corners[1];
        ResultPoint D = corners[3];
        ResultPoint C = corners[2];

        int d1 = countTransitions(A, B);
        int d2 = countTransitions(B, D);
        int d3 = countTransitions(D, C);
        int d4 = countTransitions(C, A);

        ResultPoint[] order = new ResultPoint[] {C, A, B, D};
        int min = d1;
        if (d1 > d2) {
            order[0] = A;
            order[1] = B;
            order[2] = D;
            order[3] = C;
            min = d2;
        }
        // min holds the smallest count so far, so d3 and d4 are compared against the current
        // winner.
        if (min > d3) {
            order[0] = B;
            order[1] = D;
            order[2] = C;
            order[3] = A;
            min = d3;
        }
        if (min > d4) {
            order[0] = D;
            order[1] = C;
            order[2] = A;
            order[3] = B;
        }

        return order;
    }

    /**
     * Shifts the corner order by one position unless the transitions counted
     * near A are fewer than those counted near D.
     */
    private ResultPoint[] rotateCorners(ResultPoint[] corners) {
        ResultPoint A = corners[0];
        ResultPoint B = corners[1];
        ResultPoint C = corners[2];
        ResultPoint D = corners[3];

        // Ba and Ca lie 1/(dummyDimension+1) of the way along B-C from each end; e.g. 9 changes on
        // A-D give 40 and a step of 1/41.
        int dummyDimension = 4 * (countTransitions(A, D) + 1);
        ResultPoint Ba = interpolatePoint(B, C, dummyDimension);
        ResultPoint Ca = interpolatePoint(C, B, dummyDimension);

        int dTop = countTransitions(Ba, A);
        int dSide = countTransitions(Ca, D);

        // All four corners were read into locals first, because the shift overwrites each slot
        // with another corner.
        if (dTop < dSide) {
            corners[0] = A;
            corners[1] = B;
            corners[2] = C;
            corners[3] = D;
        } else {
            corners[0] = B;
            corners[1] = C;
            corners[2] = D;
            corners[3] = A;
        }

        return corners;
    }

    private ResultPoint findFourthCorner(ResultPoint[] corners) {
        ResultPoint A = corners[0];
        ResultPoint B = corners[1];
        ResultPoint C = corners[2];
        ResultPoint D = corners[3];

        int d1 = countTransitions(A, D);

        ResultPoint Ba = interpolatePoint(A, B, 4 * (countTransitions(B, D) + 1));
        ResultPoint Ca = interpolatePoint(C, B, 4 * (d1 + 1));

        int dTop = countTransitions(Ba, D);
        int dSide = countTransitions(Ca, D);

        // Each candidate steps from D parallel to edge B-C or edge B-A by one module, counted from
        // points just inside A and C. E.g. C-B=(100,0) and dTop=9 put the left candidate at D plus
        // (10,0).
        ResultPoint fourthCornerLeft = new ResultPoint(D.getX() + (C.getX() - B.getX()) / (dTop + 1), D.getY() + (C.getY() - B.getY()) / (dTop + 1));
        ResultPoint fourthCornerRight = new ResultPoint(D.getX() + (A.getX() - B.getX()) / (dSide + 1), D.getY() + (A.getY() - B.getY()) / (dSide + 1));

        // If only one candidate is inside the image, it is returned without scoring.
        if (!isInImage(fourthCornerLeft)) {
            return isInImage(fourthCornerRight) ? fourthCornerRight : null;
        } else if (!isInImage(fourthCornerRight)) {
            return fourthCornerLeft;
        }

        // When both are inside, each is scored by the color changes on its lines to Ba and Ca; the
        // higher score wins and a tie returns the right candidate.
        int errors = countTransitions(Ba, fourthCornerLeft) + countTransitions(Ca, fourthCornerLeft);
        int errors2 = countTransitions(Ba, fourthCornerRight) + countTransitions(Ca, fourthCornerRight);

        return errors > errors2 ? fourthCornerLeft : fourthCornerRight;
    }

    /**
     * Counts the color changes on the line between the two points.
     */
    private int countTransitions(ResultPoint from, ResultPoint to) {
        // Coordinates are truncated to whole pixels, and only the end point is clamped to the last
        // column and row.
        int x1 = (int) from.getX();
        int y1 = (int) from.getY();
        int x2 = Math.min(image.getWidth() - 1, (int) to.getX());
        int y2 = Math.min(image.getHeight() - 1, (int) to.getY());

        // Lines steeper than 45 degrees swap x and y so the loop steps along the longer axis; each
        // image read swaps them back.
        boolean steep = Math.abs(y2 - y1) > Math.abs(x2 - x1);
        if (steep) {
            int t = x1;
            x1 = y1;
            y1 = t;
            t = x2;
            x2 = y2;
            y2 = t;
        }

        int dx = Math.abs(x2 - x1);
        int dy = Math.abs(y2 - y1);

        // Bresenham error term: from (0,0) to (4,2) the walk reads (0,0), (1,0), (2,1) and (3,1).
        int error = -dx / 2;
        int ystep = y1 < y2 ? 1 : -1;
        int xstep = x1 < x2 ? 1 : -1;

        int transitions = 0;
        boolean inBlack = image.get(steep ? y1 : x1, steep ? x1 : y1);
        // The loop stops when x reaches x2, so the end pixel is never read and two identical
        // points give zero; the first read repeats the start pixel and never counts.
        for (int x = x1, y = y1; x != x2; x += xstep) {
            boolean isBlack = image.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }
            error += dy;

            // Reaching y2 before x2 ends the walk instead of stepping past the target row.
            if (error > 0) {
                if (y == y2) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }

        return transitions;
    }

    /**
     * Moves the corners one pixel away from their center and then towards
     * their neighbouring corners by a fraction of the module counts.
     */
    private ResultPoint[] refineCorners(ResultPoint[] corners) {
        ResultPoint A = corners[0];
        ResultPoint B = corners[1];
        ResultPoint C = corners[2];
        ResultPoint D = corners[3];

        int dimTop = countTransitions(A, D) + 1;
        ResultPoint Ba = interpolatePoint(A, B, 4 * (countTransitions(C, D) + 1));
        ResultPoint Ca = interpolatePoint(C, B, 4 * dimTop);

        int dimH = countTransitions(Ba, D) + 1;
        int dimV = countTransitions(Ca, D) + 1;
        // Counts are rounded up to even as in detect; evenV, measured from near C, sets the first
        // move and evenH, measured from near A, sets the second.
        int evenH = (dimH & 1) == 1 ? dimH + 1 : dimH;
        int evenV = (dimV & 1) == 1 ? dimV + 1 : dimV;

        // Center of the four corners
        float centerX = (A.getX() + B.getX() + C.getX() + D.getX()) / 4.0f;
        float centerY = (A.getY() + B.getY() + C.getY() + D.getY()) / 4.0f;

        // Each corner moves one pixel outward on each axis; a coordinate equal to the center moves
        // by +1.
        ResultPoint Ac = moveAway(A, centerX, centerY);
        ResultPoint Bc = moveAway(B, centerX, centerY);
        ResultPoint Cc = moveAway(C, centerX, centerY);
        ResultPoint Dc = moveAway(D, centerX, centerY);

        int stepsV = 4 * evenV;
        int stepsH = 4 * evenH;

        // Each corner then moves 1/(stepsV+1) toward one neighbour and 1/(stepsH+1) toward the
        // other, e.g. evenV=10 gives 1/41. A goes toward B then D, B toward A then C, C toward D
        // then B, D toward C then A.
        ResultPoint Ad = interpolatePoint(interpolatePoint(Ac, Bc, stepsV), Dc, stepsH);
        ResultPoint Bd = interpolatePoint(interpolatePoint(Bc, Ac, stepsV), Cc, stepsH);
        ResultPoint Cd = interpolatePoint(interpolatePoint(Cc, Dc, stepsV), Bc, stepsH);
        ResultPoint Dd = interpolatePoint(interpolatePoint(Dc, Cc, stepsV), Ac, stepsH);

        return new ResultPoint[] {Ad, Bd, Cd, Dd};
    }

    private boolean isInImage(ResultPoint p) {
        return p.getY() > 0 && p.getY() < image.getHeight() && p.getX() >= 0 && p.getX() < image.getWidth();
    }

    private static ResultPoint moveAway(ResultPoint point, float fromX, float fromY) {
        float x = point.getX();
        float y = point.getY();
        float movedX = x < fromX ? x - 1.0f : x + 1.0f;
        float movedY = y < fromY ? y - 1.0f : y + 1.0f;
        return new ResultPoint(movedX, movedY);
    }

    /**
     * Returns the point 1/(steps+1) of the way from X to Y: X=(0,0), Y=(10,20) and steps=4 give
     * (2,4). Every caller passes at least 4.
     */
    private static ResultPoint interpolatePoint(ResultPoint X, ResultPoint Y, int steps) {
        float dx = (Y.getX() - X.getX()) / (steps + 1);
        float dy = (Y.getY() - X.getY()) / (steps + 1);
        return new ResultPoint(X.getX() + dx, X.getY() + dy);
    }

    private static BitMatrix sampleGrid(BitMatrix image, ResultPoint A, ResultPoint B, ResultPoint C, ResultPoint D, int dimensionX, int dimensionY) throws NotFoundException {
        GridSampler sampler = GridSampler.getInstance();
        
        float calibrationOffset = 0.5f;
        // Module centers sit half a module inside each edge, so grid coordinates run from 0.5 to
        // dimension-0.5.
        float gridSpace = ((float) dimensionX) - calibrationOffset;
        float gridSpaceY = ((float) dimensionY) - calibrationOffset;
        // Grid corners map to image points in the order A, D, C, B. (0.5,0.5) goes to A, the far
        // end of the width to D, the opposite corner to C, and the far end of the height to B.
        return sampler.sampleGrid(image, dimensionX, dimensionY, calibrationOffset, calibrationOffset, gridSpace, calibrationOffset, gridSpace, gridSpaceY, calibrationOffset, gridSpaceY, A.getX(), A.getY(), D.getX(), D.getY(), C.getX(), C.getY(), B.getX(), B.getY());
    }
}
