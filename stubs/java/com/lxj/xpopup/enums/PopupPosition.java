// Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: side a drawer opens from.
package com.lxj.xpopup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
