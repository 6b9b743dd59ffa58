/*
 * Stores the width-to-height ratio passed to onProgress in a public field for subclasses.
 */
package unnamed;

/**
 * 横幅渲染基类：把广告素材渲染进容器；ratio 为容器的宽高比（0 表示不限定）
 */
public abstract class AspectRatioBase implements AdEventListener3 {
    public float ratio;

    /** 设置宽高比 */
    @Override
    public void onProgress(float ratio) {
        this.ratio = ratio;
    }
}
