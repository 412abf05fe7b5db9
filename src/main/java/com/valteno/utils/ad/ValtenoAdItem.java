/*
 * Holds one ad entry's display and launch data as public fields read by the adapter, sorter and
 * dialog; only the id is private, set by a constructor and read through getId, and the no-argument
 * constructor leaves it 0.
 */
package com.valteno.utils.ad;

import android.graphics.Bitmap;
import android.view.View;

public class ValtenoAdItem {
	
	public String 		mTitle 				= "";
	public String 		mPromotionContent 	= null;
	public String 		mUrl 				= null;
	public String		mPackageName 		= null;
	public int			mImageId			= -1;
	/**
	 * Sort key; ItemSorter orders higher values first.
	 */
	public int			mPiority			= 0;
	public Object 		mThirdPartObject 	= null;	
	public int			mThirdPartId		= -1;
	public boolean 		isThirdPart			= false;
	public Bitmap 		mBitmap 			= null;
	public boolean 		isRecommended 		= false;
	public View.OnClickListener	mOnClickListener = null;
	
	private int			mId;
	public static final int THIRD_PART_STARTAPP = 0;
	public static final int THIRD_PART_APPBOOST = 1;
	
	public ValtenoAdItem(int id, int imageid, String packagename) {
		mId = id;
		mImageId = imageid;
		mPackageName = packagename;
	}
	
	public ValtenoAdItem(int id) {
		mId = id;
	}
	
	public ValtenoAdItem() {}
	
	public int getId() {
		return mId;
	}
	
	@Override
	public ValtenoAdItem clone() {
		ValtenoAdItem item = new ValtenoAdItem(mId, mImageId, mPackageName);
        item.mBitmap = mBitmap;
        item.mOnClickListener = mOnClickListener;
		item.mPiority = mPiority;
		item.mPromotionContent = mPromotionContent;
		item.isRecommended = isRecommended;
		item.isThirdPart = isThirdPart;
		item.mUrl = mUrl;
		item.mTitle = mTitle;
		item.mThirdPartObject = mThirdPartObject;
		item.mThirdPartId = mThirdPartId;
		return item;
	}
}
