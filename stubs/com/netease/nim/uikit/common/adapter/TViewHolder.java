/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.common.adapter;

/** A row of a list whose rows are chosen by a TAdapterDelegate. */
public abstract class TViewHolder {
}
