package com.talratra.guang.debugtools.model.subitem;

/**
 * 调试面板中可展开选择的一项
 */
public class ExpandItem {
}
