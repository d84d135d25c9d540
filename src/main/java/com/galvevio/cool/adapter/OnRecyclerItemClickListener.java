/*
 * Adds no methods; any implementation also passes as an OnItemClickListener.
 */
package com.galvevio.cool.adapter;

public interface OnRecyclerItemClickListener extends OnItemClickListener {
}
