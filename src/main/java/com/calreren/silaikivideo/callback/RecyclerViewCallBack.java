/*
 * Click contract: the adapter passes the tapped row's adapter position to the implementer.
 */
package com.calreren.silaikivideo.callback;

public interface RecyclerViewCallBack {
    void OnItemClick(int position);
}
