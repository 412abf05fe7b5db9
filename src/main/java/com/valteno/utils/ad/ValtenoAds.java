/*
 * Shows a dialog listing the app's sibling products, built once in the constructor from the
 * Valteno product tables. The same ArrayList is shared with the ListAdAdapter, so setPiority can
 * reorder it with ItemSorter and then notify the adapter to redraw. Tapping an entry launches the
 * installed app, or falls back to the item's URL or its store page; the rate and feedback buttons
 * refer to the product at mId.
 */
package com.valteno.utils.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.valteno.lib.R;
import com.valteno.utils.Valteno;

import java.util.ArrayList;

public class ValtenoAds {

	private final int mId;
	private Dialog mDialog = null;
	private final Activity mActivity;
	private ListAdAdapter mAdapter = null;
	private ArrayList<ValtenoAdItem> mAdItemList = null;
	
	public ValtenoAds(Activity activity, int id) {
		mActivity = activity;
		mId = id;
		// The item list must exist before create wraps it in the adapter.
		initItem();
	}
	
	/**
	 * mDialog is set by create during construction, so hide and show can be called any time after.
	 */
	public void hide() {
		mDialog.dismiss();
	}
	
	public void show() {
		mDialog.show();
	}
	
	public void setPiority(int packId, int priority) {
		// Only ids 1 to PRODUCT_TOTAL are accepted; any other id returns without resorting.
		if(packId <= 0 || packId > Valteno.PRODUCT_TOTAL) {
			return;
		}
		
		// Scans from the end and updates only the first match; when packId equals mId no item
		// matches, yet the list is still resorted.
		for(int i = mAdItemList.size() - 1; i >= 0; i--) {
			if(mAdItemList.get(i).getId() == packId) {
				mAdItemList.get(i).mPiority = priority;
				break;
			}
		}
		sort();
	}
	
	private void sort() {
		ItemSorter.getInstance().sort(mAdItemList);
		// Sorting works in place on the adapter's own list, so notifying is enough to refresh the
		// rows.
		mAdapter.notifyDataSetChanged();
	}
	
	private void initItem() {
		mAdItemList = new ArrayList<ValtenoAdItem>();
		// Ids 1 to PRODUCT_TOTAL index the Valteno product arrays; the product matching mId is left out.
		for (int i = 1; i <= Valteno.PRODUCT_TOTAL; i++) {
			if(mId != i) {
				ValtenoAdItem item = new ValtenoAdItem(i, Valteno.PRODUCT_ICON[i], Valteno.PRODUCT_PACKAGE[i]);
				item.mTitle = Valteno.PRODUCT_NAME[i];
				item.mPromotionContent = Valteno.isVietnamese ? Valteno.PRODUCT_PROMOTION_VI[i] 
						: Valteno.PRODUCT_PROMOTION_EN[i];
				mAdItemList.add(item);
			}
		}
		create();
	}

	private void create() {
		// Guards against building a second dialog.
		if(mDialog != null) return;
		mDialog = new Dialog(mActivity);
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.ad_layout);

		ListView list = (ListView) mDialog.findViewById(R.id.ad_list_v);
		Button but = (Button) mDialog.findViewById(R.id.close_ad);

		mDialog.setCancelable(true);
		// Back dismisses the dialog but a touch outside does not.
		mDialog.setCanceledOnTouchOutside(false);
		but.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				mDialog.dismiss();
			}
		});

		// findViewById gives null when the layout lacks this button, and the surrounding catch
		// then skips its setup; the same holds for the feedback button below.
		try {
			Button rate = (Button) mDialog.findViewById(R.id.rate_bt);
			rate.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					mDialog.dismiss();
					try {
						String link = "market://details?id=" + Valteno.PRODUCT_PACKAGE[mId];
						mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
					} catch (ActivityNotFoundException e ) {
						try {
							mActivity.startActivity(new Intent(Intent.ACTION_VIEW, 
									Uri.parse("http://play.google.com/store/apps/details?id=" + Valteno.PRODUCT_PACKAGE[mId])));
						} catch(Exception e2) {}
					}
				}
			});
		} catch (Exception e) {}
		try {
			Button feedback = (Button) mDialog.findViewById(R.id.feedback_bt);
			feedback.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mDialog.dismiss();
					Valteno.callSendMail(mActivity, Valteno.PRODUCT_NAME[mId], true);
				}
			});
		} catch (Exception e) {}

		mAdapter = new ListAdAdapter(mActivity, mAdItemList);
		list.setAdapter(mAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {							
				mDialog.dismiss();
				// Position indexes mAdItemList directly because the adapter shows that same list
				// in the same order.
				final ValtenoAdItem item = mAdItemList.get(position);
				final Intent intent = Valteno.getLaunchIntentForPackage(mActivity, item.mPackageName);
				// When getLaunchIntentForPackage returns an intent it is started; otherwise the
				// item's URL is opened if present, else its store page.
				if(intent != null){
					mActivity.startActivity(intent);
				} else {
					if(item.mUrl != null) {								
						Intent in = new Intent(Intent.ACTION_VIEW, Uri.parse(item.mUrl));
						mActivity.startActivity(in);
					} else {
						try {
							String link = "market://details?id=" + item.mPackageName;
							mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
						} catch (ActivityNotFoundException e ) {
							try {
								mActivity.startActivity(new Intent(Intent.ACTION_VIEW, 
										Uri.parse("http://play.google.com/store/apps/details?id=" + item.mPackageName)));
							} catch(Exception e2) {}
						}
					}
				}
			}
		});
	}
}
