/*
 * Static registry that hands out one AsyncHttpClient and one Gson, both created when the class
 * loads, plus four model objects. Each model getter creates its object on its first call and
 * caches it in a static field, so every later call returns that same instance. BaseAsyncModel
 * reads the client and Gson from here.
 */
package com.galravio.gysgh.asynchttp;

import com.galravio.gysgh.data.api.homeapi.HomeModel;
import com.galravio.gysgh.data.api.mineapi.MineModle;
import com.galravio.gysgh.data.api.onecardapi.OneCardModle;
import com.galravio.gysgh.data.api.serviceapi.ServiceModle;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;

public class BeanFactory {  
	/**
	 * This one client serves every BaseAsyncModel subclass, so headers set on it apply to all of
	 * them.
	 */
	private static final AsyncHttpClient AHC = new AsyncHttpClient();
	private static final Gson GSON = new Gson();
	private static HomeModel homeModle;
	private static ServiceModle serviceModle;
	private static OneCardModle oneCardModle;
	private static MineModle mineModle;
	
    public static AsyncHttpClient getAsyncHttpClient() {  
        return AHC;  
    }

    public static Gson getGson(){
    	return GSON;
    }
    
    public static HomeModel getHomeModel(){
    	// Created only when first requested; later calls skip this branch and reuse the cached
    	// object.
    	if(homeModle == null){
    		homeModle = new HomeModel();
    	}
    	return homeModle;
    }
    
    public static ServiceModle getServiceModle(){
    	if(serviceModle == null){
    		serviceModle = new ServiceModle();
    	}
    	return serviceModle;
    }
    
    public static OneCardModle getOneCardModle(){
    	if(oneCardModle == null){
    		oneCardModle = new OneCardModle();
    	}
    	return oneCardModle;
    }

   public static MineModle getMineModle(){
    	if(mineModle == null){
    		mineModle = new MineModle();
    	}
    	return mineModle;
    }
}
