/*
 * Reuses the parent's order-list loading but always replaces the caller's type with 3.
 */
package com.dorranor.basket.ui.fragment.bgroup;

/**
 * Order tab for list type 3 (待收货): the same list as PendingPayFragment, asked for type 3.
 */
public class PendingReceivFragment extends PendingPayFragment {

	@Override
	public void getOrderList(int page, int type) {
		super.getOrderList(page, 3);
	}
}
