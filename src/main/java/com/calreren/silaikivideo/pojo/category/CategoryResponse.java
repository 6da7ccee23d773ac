/*
 * Gson fills the field by reflection; getData returns null when the body has no data key.
 */
package com.calreren.silaikivideo.pojo.category;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the category list response: the categories are under the "data" key.
 */
public class CategoryResponse {

	@SerializedName("data")
	private List<DataItem> data;

	public List<DataItem> getData(){
		return data;
	}
}
