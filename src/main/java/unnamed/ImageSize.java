package unnamed;

/**
 * Presents image width and height.
 */
public class ImageSize {

    private static final String SEPARATOR = "";
    private static final int BUFFER_SIZE = 9;

    private final int width;
    private final int height;

    public ImageSize(int width, int height, int rotation) {
        if (rotation % 180 == 0) {
            this.width = width;
            this.height = height;
        } else {
            this.width = height;
            this.height = width;
        }
    }

    /**
     * @param width  Image width
     * @param height Image height
     */
    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * @return Width of image
     */
    public int getWidth() {
        return width;
    }

    /**
     * @param divisor ImageSize divisor
     * @return new divided ImageSize
     */
    public ImageSize divide(int divisor) {
        return new ImageSize(width / divisor, height / divisor);
    }

    /**
     * @return Height of image
     */
    public int getHeight() {
        return height;
    }

    public ImageSize scale(float scale) {
        return new ImageSize((int) (width * scale), (int) (height * scale));
    }

    @Override
    public String toString() {
        return new StringBuilder(BUFFER_SIZE).append(width).append(SEPARATOR).append(height).toString();
    }
}
