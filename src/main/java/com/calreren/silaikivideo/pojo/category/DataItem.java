/*
 * Gson model for one category entry. The SerializedName annotations map the JSON keys cat_image,
 * cat_id and cat_name onto these fields, and plain getters and setters expose them.
 */
package com.calreren.silaikivideo.pojo.category;

import com.google.gson.annotations.SerializedName;

public class DataItem {

	@SerializedName("cat_image")
	private String catImage;

	/**
	 * Held as an int, so a response without cat_id leaves this field at 0.
	 */
	@SerializedName("cat_id")
	private int catId;

	@SerializedName("cat_name")
	private String catName;

	public void setCatImage(String catImage){
		this.catImage = catImage;
	}

	public String getCatImage(){
		return catImage;
	}

	public void setCatName(String catName){
		this.catName = catName;
	}

	public String getCatName(){
		return catName;
	}

	public void setCatId(int catId){
		this.catId = catId;
	}

	public int getCatId(){
		return catId;
	}
}
