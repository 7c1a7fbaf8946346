/*
 * Reuses the parent's order-list loading but always replaces the caller's type with 2.
 */
package com.dorranor.basket.ui.fragment.bgroup;

/**
 * Order tab for list type 2 (待发货): the same list as PendingPayFragment, asked for type 2.
 */
public class PendingShipFragment extends PendingPayFragment {

	@Override
	public void getOrderList(int page, int type) {
		super.getOrderList(page, 2);
	}
}
