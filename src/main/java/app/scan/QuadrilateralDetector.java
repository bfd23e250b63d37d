package app.scan;

import app.detection.CornerPoint;
import app.detection.DetectionException;

import app.imaging.BinaryImage;

/**
 * <p>Encapsulates logic that can detect a quadrilateral in an image.</p>
 *
 */
public final class QuadrilateralDetector {

    private final BinaryImage image;

    private final int leftBound;
    private final int rightBound;
    private final int topBound;
    private final int bottomBound;

    private final int imageHeight;
    private final int imageWidth;

    /**
     * Creates an instance that can detect quadrilateral in an image. Detection is executed
     * from the center of the image outwards.
     *
     * @param image image to search
     * @throws DetectionException if image is too small to accommodate
     *   {@code init}
     */
    public QuadrilateralDetector(BinaryImage image) throws DetectionException {
        // The default window of 10 centred in the image needs width and height of at least 11, or
        // the constructor throws.
        this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
    }

    /**
     * @param image image to search
     * @param init initial scan window size
     * @param x x start position for search
     * @param y y start position for search
     * @throws DetectionException if image is too small to accommodate {@code init}
     */
    public QuadrilateralDetector(BinaryImage image, int init, int x, int y)
            throws DetectionException {
        this.image = image;
        imageHeight = image.getHeight();
        imageWidth = image.getWidth();
        // Integer halving makes the window span x-5..x+5 for init 10, which is 11 pixels.
        int halfinit = init / 2;
        leftBound = x - halfinit;
        rightBound = x + halfinit;
        topBound = y - halfinit;
        bottomBound = y + halfinit;

        // The starting window must lie fully inside the image.
        if (topBound < 0 || leftBound < 0 || bottomBound >= imageHeight || rightBound >= imageWidth) {
            throw DetectionException.create();
        }
    }

    /**
     * Detects a quadrilateral in the image.
     *
     * @throws DetectionException if no quadrilateral can be found
     */
    public CornerPoint[] detect() throws DetectionException {

        int left = leftBound;
        int right = rightBound;
        int top = topBound;
        int bottom = bottomBound;

        boolean result = true;
        boolean sizeExceeded = false;
        boolean rightInit = false;
        boolean leftInit = false;
        boolean bottomInit = false;
        boolean topInit = false;

        // Each pass tries to grow all four sides, and passes repeat while any side still found
        // black.
        while (result) {

            result = false;

            // Check right edge by looping down
            boolean rightBlack = true;
            // A side keeps moving through white lines until it first meets black; after that, the
            // first all-white line stops it.
            while ((rightBlack || !rightInit) && right < imageWidth) {
                rightBlack = hasBlackRun(top, bottom, right, false);
                if (rightBlack) {
                    right++;
                    result = true;
                    rightInit = true;
                } else if (!rightInit) {
                    right++;
                }
            }
            // Reaching the image border means the shape was not enclosed, so detection fails.
            if (right >= imageWidth) {
                sizeExceeded = true;
                break;
            }

            // Check bottom edge by looping left
            boolean bottomBlack = true;
            while ((bottomBlack || !bottomInit) && bottom < imageHeight) {
                bottomBlack = hasBlackRun(left, right, bottom, true);
                if (bottomBlack) {
                    bottom++;
                    result = true;
                    bottomInit = true;
                } else if (!bottomInit) {
                    bottom++;
                }
            }
            if (bottom >= imageHeight) {
                sizeExceeded = true;
                break;
            }

            // Check left edge by looping down
            boolean leftBlack = true;
            while ((leftBlack || !leftInit) && left >= 0) {
                leftBlack = hasBlackRun(top, bottom, left, false);
                if (leftBlack) {
                    left--;
                    result = true;
                    leftInit = true;
                } else if (!leftInit) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            // Check top edge by looping left
            boolean topBlack = true;
            while ((topBlack || !topInit) && top >= 0) {
                topBlack = hasBlackRun(left, right, top, true);
                if (topBlack) {
                    top--;
                    result = true;
                    topInit = true;
                } else if (!topInit) {
                    top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }
        }

        if (sizeExceeded) {
            throw DetectionException.create();
        }

        // The box width limits the diagonal search for all four corners, even when the height
        // differs.
        int maxSize = right - left;

        CornerPoint z = null;
        //search the bottom-left corner
        for (int i = 1; i < maxSize; i++) {
            // Diagonals of growing length are cut off the box corner, and the first black pixel on
            // the nearest one is taken as the corner.
            z = findBlackAlongLine(left, bottom - i, left + i, bottom);
            if (z != null) {
                break;
            }
        }

        if (z == null) {
            throw DetectionException.create();
        }

        CornerPoint t = null;
        //search the top-left corner
        for (int i = 1; i < maxSize; i++) {
            t = findBlackAlongLine(left, top + i, left + i, top);
            if (t != null) {
                break;
            }
        }

        if (t == null) {
            throw DetectionException.create();
        }

        CornerPoint x = null;
        //search the top-right corner
        for (int i = 1; i < maxSize; i++) {
            x = findBlackAlongLine(right, top + i, right - i, top);
            if (x != null) {
                break;
            }
        }

        if (x == null) {
            throw DetectionException.create();
        }

        CornerPoint y = null;
        //search the bottom-right corner
        for (int i = 1; i < maxSize; i++) {
            y = findBlackAlongLine(right, bottom - i, right - i, bottom);
            if (y != null) {
                break;
            }
        }

        if (y == null) {
            throw DetectionException.create();
        }

        // Argument order is bottom-right, bottom-left, top-right, top-left.
        return expandCorners(y, z, x, t);

    }

    private CornerPoint findBlackAlongLine(float fromX, float fromY, float toX, float toY) {
        // Since callers pass i >= 1, dist is at least 1; (0,10) to (10,0) gives dist 14, step
        // about 0.714.
        int dist = ScanMath.roundHalfUp(ScanMath.distanceFloat(fromX, fromY, toX, toY));
        float sx = (toX - fromX) / dist;
        float sy = (toY - fromY) / dist;

        // The end point itself is never sampled.
        for (int i = 0; i < dist; i++) {
            float ix = sx * i + fromX;
            float iy = sy * i + fromY;
            int x = ScanMath.roundHalfUp(ix);
            int y = ScanMath.roundHalfUp(iy);
            if (image.isBlack(x, y)) {
                return new CornerPoint(x, y);
            }
        }
        return null;
    }

    /**
     * Shifts each found corner of the quadrilateral by one pixel
     */
	private CornerPoint[] expandCorners(CornerPoint a, CornerPoint b, CornerPoint c, CornerPoint d) {
		float ax = a.getX();
		float ay = a.getY();

		float bx = b.getX();
		float by = b.getY();
		
		float cx = c.getX();
		float cy = c.getY();
		
		float dx = d.getX();
		float dy = d.getY();
		
		// Both branches return top-left, bottom-left, top-right, bottom-right, but shift each by
		// one pixel differently depending on which side of centre the bottom-right corner lies.
		if (ax < imageWidth / 2.0f) {
			return new CornerPoint[] {new CornerPoint(dx-1, dy+1), new CornerPoint(bx+1, by+1), new CornerPoint(cx-1, cy-1), new CornerPoint(ax+1, ay-1)};
		} else {
			return new CornerPoint[] {new CornerPoint(dx+1, dy+1), new CornerPoint(bx+1, by-1), new CornerPoint(cx-1, cy+1), new CornerPoint(ax-1, ay-1)};
		}
	}
    /**
     * Both ends are inclusive; callers keep every coordinate inside the image.
     */
    private boolean hasBlackRun(int from, int to, int staticVal, boolean horizontal) {
        if (horizontal) {
            for (int i = from; i <= to; i++) {
                if (image.isBlack(i, staticVal)) {
                    return true;
                }
            }
        } else {
            for (int j = from; j <= to; j++) {
                if (image.isBlack(staticVal, j)) {
                    return true;
                }
            }
        }
        return false;
    }
}
