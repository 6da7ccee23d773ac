/*
 * Holds one video entry parsed by Gson, which maps each snake_case JSON key named in
 * @SerializedName onto the matching field, and exposes each field through a plain getter and
 * setter pair.
 */
package com.calreren.silaikivideo.pojo.videolist;

import com.google.gson.annotations.SerializedName;

public class DataItem {

	@SerializedName("video_image")
	private String videoImage;

	/**
	 * As a primitive, a category_id missing from the JSON leaves 0 rather than null, so 0 cannot
	 * be told apart from an absent key.
	 */
	@SerializedName("category_id")
	private int categoryId;

	@SerializedName("video_title")
	private String videoTitle;

	@SerializedName("youtube_video_id")
	private String youtubeVideoId;

	/**
	 * As with categoryId, an absent video_id reads back as 0.
	 */
	@SerializedName("video_id")
	private int videoId;

	public void setVideoImage(String videoImage){
		this.videoImage = videoImage;
	}

	public String getVideoImage(){
		return videoImage;
	}

	public void setCategoryId(int categoryId){
		this.categoryId = categoryId;
	}

	public int getCategoryId(){
		return categoryId;
	}

	public void setVideoTitle(String videoTitle){
		this.videoTitle = videoTitle;
	}

	public String getVideoTitle(){
		return videoTitle;
	}

	public void setYoutubeVideoId(String youtubeVideoId){
		this.youtubeVideoId = youtubeVideoId;
	}

	public String getYoutubeVideoId(){
		return youtubeVideoId;
	}

	public void setVideoId(int videoId){
		this.videoId = videoId;
	}

	public int getVideoId(){
		return videoId;
	}
}
