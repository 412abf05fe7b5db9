package com.valteno.utils.ad.loader;

import com.valteno.utils.ad.ValtenoAdItem;

import java.util.ArrayList;

/**
 * Implemented by code that receives a batch of ValtenoAdItem results.
 */
public interface IAdAction {
    public void sendResult(ArrayList<ValtenoAdItem> result);
}
