package unnamed;

import java.util.List;

public interface SelectionCallback {
    /**
     * 判断任务是否被选中
     * @param task 要检查的任务
     * @return 如果任务被选中返回true，否则返回false
     */
    boolean isSelected(TaskEventListener task);


    /**
     * 清空所有选中状态
     */
    void clearSelection();

    int getSelectedCount();

    /**
     * 设置选中状态
     * @param selectedPositions 需要选中的位置列表
     */
    void setSelectedPositions(List<Integer> selectedPositions);

    /**
     * 检查指定位置的任务是否可以被选中
     * @param position 任务所在位置
     * @return 如果可以选中返回true，否则返回false
     */
    boolean isPositionSelectable(int position);

    boolean canSelect(TaskEventListener task);
}
