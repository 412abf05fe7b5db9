/*
 * Backs a ListView of ad items, building each row from a normal or a recommended layout and
 * filling its icon, title and clipped description. The list is held by reference, so a caller that
 * reorders its own ArrayList sees the rows follow after notifying the adapter. addAdvertiseItem
 * and check keep a recommended item at index 0. setIconSize must be called before rows are built
 * for its size to apply.
 */
package com.valteno.utils.ad;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valteno.lib.R;
import com.valteno.utils.ad.loader.ImageLoader;

import java.util.ArrayList;

public class ListAdAdapter extends BaseAdapter {

	private LayoutInflater mLayoutInflater;
	/**
	 * Fallback icon size, applied as raw pixels without the density scaling that setIconSize
	 * performs.
	 */
	public static final int DEFAULT_WIDTH = 72;
	public static final int DEFAULT_HEGHT = 72;
	private Context mContext;
	private ArrayList<ValtenoAdItem> mItemList = null;
	private AdImageSize mAdImageSize;

	private ImageLoader mImageLoader;

	public ListAdAdapter(Context context) {
		mLayoutInflater = LayoutInflater.from(context);
		mItemList = new ArrayList<ValtenoAdItem>();
		mImageLoader = new ImageLoader(context);
		mContext = context;
	}

	public ListAdAdapter(Context context, ArrayList<ValtenoAdItem> objects) {
		mLayoutInflater = LayoutInflater.from(context);
		mItemList = objects;
		mImageLoader = new ImageLoader(context);
		mContext = context;
	}

	/**
	 * Inserts at the top, but goes to index 1 when a recommended item already holds index 0, so
	 * that item stays first.
	 */
	public void addAdvertiseItem(ValtenoAdItem item) {
		int size = mItemList.size();
		if(size > 0 && mItemList.get(0).isRecommended  == true) {
			mItemList.add(1, item);
		} else {
			mItemList.add(0, item);
		}
	}
	
	/**
	 * Scans from the end down to index 1 and swaps the first recommended item found with index 0,
	 * then stops; for [A, B, R] the result is [R, B, A]. Index 0 itself is never checked, so
	 * nothing changes when no later item is recommended.
	 */
	public void check() {
		for(int i = mItemList.size() - 1; i >= 1; i--) {
			if(mItemList.get(i).isRecommended == true) {
				ValtenoAdItem item = mItemList.get(i);
				mItemList.set(i, mItemList.get(0));
				mItemList.set(0, item);
				return;
			}
		}
	}
	
	public void setIconSize(int width, int height) {
        mAdImageSize = new AdImageSize(width, height);
    }

	@Override
	public int getCount() {
		return mItemList.size();
	}

	@Override
	public ValtenoAdItem getItem(int position) {
		return mItemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null entry yields a null row instead of a view.
		final ValtenoAdItem entry = mItemList.get(position);
		if(entry == null) {
			return null;
		}
		View vi;

		// A fresh holder and layout are made on every call; convertView is not reused.
		ViewHolder holder = new ViewHolder();
		if(!entry.isRecommended) {
			vi = mLayoutInflater.inflate(R.layout.ad_item, null);
			holder.image = (ImageView)vi.findViewById(R.id.img);
			if (mAdImageSize != null) {
				holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
				ViewGroup.LayoutParams params = holder.image.getLayoutParams();
				params.width = mAdImageSize.mWidth;
				params.height = mAdImageSize.mHeight;
			} else {
				holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
				ViewGroup.LayoutParams params = holder.image.getLayoutParams();
				params.width = DEFAULT_WIDTH;
				params.height = DEFAULT_HEGHT;
			}
			holder.title = (TextView)vi.findViewById(R.id.ad_item_title);
			holder.title.setVisibility(View.VISIBLE);
			holder.mPromotionContent = (TextView) vi.findViewById(R.id.desc);
			vi.setTag(holder);

			String description = "";
			if (entry.mPromotionContent != null) {
				description = entry.mPromotionContent;
			}

			// Normal rows clip descriptions to 50 characters plus an ellipsis, so a 60-character
			// text becomes 53 characters.
			if(description.length() > 50) {
				description = description.substring(0, 50) + "...";
			} 
			holder.mPromotionContent.setText(description);
		} else {
			vi = mLayoutInflater.inflate(R.layout.ad_recommendation_item, null);
			holder.image = (ImageView)vi.findViewById(R.id.ad_recommend_item_img);
			holder.title = (TextView)vi.findViewById(R.id.ad_recommend_item_title);
			holder.mPromotionContent = (TextView) vi.findViewById(R.id.ad_recommend_item_content);
			String description = "";
			if (entry.mPromotionContent != null) {
				description = entry.mPromotionContent;
			}

			if(description.length() > 100) {
				description = description.substring(0, 100) + "...";
			} 
			holder.mPromotionContent.setText(description);
			// Recommended icons are 1.5 times the normal size: the 72 default gives 108, and a 96
			// px custom width gives 144.
			if (mAdImageSize != null) {
				holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
				ViewGroup.LayoutParams params = holder.image.getLayoutParams();
				params.width = (int) (1.5f * mAdImageSize.mWidth);
				params.height = (int) (1.5f * mAdImageSize.mHeight);
			} else {
				holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
				ViewGroup.LayoutParams params = holder.image.getLayoutParams();
				params.width = (int) (1.5f * DEFAULT_WIDTH);
				params.height = (int) (1.5f * DEFAULT_HEGHT);
			}
		}

		String title = "";
		if(entry.mTitle != null) {
			title = entry.mTitle;
		}

		// Titles longer than 30 characters keep the first 30 and gain "...".
		if(title.length() > 30) {
			title = title.substring(0, 30) + "...";
		}

		holder.title.setText(title);

		// Third-party items show a preloaded bitmap when set, otherwise ImageLoader fetches mUrl
		// into the view; other items use the mImageId resource.
		if(entry.isThirdPart) {
			if(entry.mBitmap == null) {
				mImageLoader.DisplayImage(entry.mUrl, holder.image);
			} else {
				holder.image.setImageBitmap(entry.mBitmap);
			}
		} else {
			holder.image.setImageResource(entry.mImageId);
		}
		return vi;
	}

	public class ViewHolder {
		public ImageView image;
		public TextView title;
		public TextView mPromotionContent;
	}
	
	private class AdImageSize {
        private int mWidth = 0;
        private int mHeight = 0;

        public AdImageSize(int width, int height) {
            // Converts dp to pixels with rounding: 48 dp at density 1.5 gives 48 * 1.5 + 0.5 =
            // 72.5, truncated to 72.
            final float scale = mContext.getResources().getDisplayMetrics().density;
            mWidth = (int) (width * scale + 0.5f);
            mHeight = (int) (height * scale + 0.5f);
        }
    }
}
