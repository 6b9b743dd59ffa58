package unnamed;

// 通用接口，用于获取特定类型的视图绑定器（AdViewBinder）
public interface ViewHolderProvider<VH extends AdViewBinder> {

    // 返回视图绑定器（VH）
    VH getViewHolder();
}
