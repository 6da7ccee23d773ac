/*
 * Gson fills the field by reflection; getData returns null when the body has no data key.
 */
package com.calreren.silaikivideo.pojo.videolist;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the video list response: the videos are under the "data" key.
 */
public class VideoResponse {

	@SerializedName("data")
	private List<DataItem> data;

	public List<DataItem> getData(){
		return data;
	}
}
