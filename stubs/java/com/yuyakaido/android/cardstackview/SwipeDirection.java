// Stand-in for CardStackView v1 (com.yuyakaido.android:card-stack-view, v1 API not served here):
// the way a card left the stack.
package com.yuyakaido.android.cardstackview;

public enum SwipeDirection {
    Left,
    Right,
    Top,
    Bottom
}
