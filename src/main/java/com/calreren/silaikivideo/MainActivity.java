/*
 * Shows a list of categories fetched from a server and opens the video list for the one the user
 * taps. onCreate sets the layout, finds the list view, starts an asynchronous fetch and attaches a
 * click listener. When the fetch returns, its callback stores the categories in categoryList and
 * wraps them in a CustomAdapter. The click listener reads that same categoryList by position and
 * passes the category id and name to VideoListActivity as string extras. Rows appear only after
 * the adapter is set, so a tap always happens after categoryList has been filled.
 */
package com.calreren.silaikivideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.calreren.silaikivideo.api.APIClient;
import com.calreren.silaikivideo.api.APIInterface;
import com.calreren.silaikivideo.pojo.category.CategoryResponse;
import com.calreren.silaikivideo.pojo.category.DataItem;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {
    ListView list_view;
    List<DataItem> categoryList;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Turns off test ads for the StartApp SDK before anything else on this screen uses it.
        StartAppSDK.setTestAdsEnabled(false);
        list_view = findViewById(R.id.list_view);
        // The fetch is only queued here and answers later on the main thread through Retrofit, so
        // adding the click listener after this call still comes before any row can exist.
        getCategoryData();



        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions from the list view index categoryList directly, because the adapter
                // was built over this same list.
                Log.d("VideoCategory : ", " - - "+categoryList.get(position).getCatId());
                Intent videolist = new Intent(MainActivity.this, VideoListActivity.class);
                // Joining with an empty string turns whatever getCatId returns into a String, so a
                // category id of 7 arrives as "7" and a null arrives as the text null.
                videolist.putExtra("category_id",""+categoryList.get(position).getCatId());
                videolist.putExtra("category_name",""+categoryList.get(position).getCatName());
                startActivity(videolist);
            }
        });
    }

    /**
     * Builds the API service from APIClient with the application context and queues a category
     * request; the result reaches the screen only through onResponse below.
     */
    public void getCategoryData(){
        APIInterface apiInterface = APIClient.getClient(getApplicationContext()).create(APIInterface.class);
        Call<CategoryResponse> call = apiInterface.getCategory();
        call.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                // A response with no body, such as an error status that Retrofit could not
                // convert, leaves categoryList unset and the list empty.
                if (response.body() == null) return;
                // This assignment fills the activity's field that the click listener reads, not
                // the adapter's field of the same name.
                categoryList = response.body().getData();

                CustomAdapter customAdapter = new CustomAdapter(MainActivity.this, categoryList);
                list_view.setAdapter(customAdapter);
            }
            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable throwable) {

            }

        });

    }


    /**
     * Adapter that turns each category into a row that shows only its image.
     */
    public class CustomAdapter extends BaseAdapter{

        /**
         * Holds the same list reference the activity keeps, so both index the same items.
         */
        List<DataItem> categoryList;
        private Context context;
        private LayoutInflater layoutInflater;

        public CustomAdapter(Context context, List<DataItem> categoryList) {
            this.context = context;
            this.categoryList = categoryList;
            // The inflater is fetched once here and reused for every new row.
            layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        @Override
        public int getCount() {
            // The row count is the list size, so positions run from 0 to size minus 1 and stay
            // valid for categoryList.
            return categoryList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Android hands back a used row as convertView while scrolling, so a row is inflated
            // only when none can be reused; its image is set again below either way.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.category_row_items, parent, false);
            }

            ImageView imageView = convertView.findViewById(R.id.imageViewer);

            // A missing or empty image address loads the launcher icon instead. A failed download
            // falls back to the same icon through error().
            if(categoryList.get(position).getCatImage() != null && !categoryList.get(position).getCatImage().isEmpty() && !categoryList.get(position).getCatImage().equals(""))
                Picasso.get().load(categoryList.get(position).getCatImage()).error(context.getResources().getDrawable(R.mipmap.ic_launcher)).into(imageView);
            else
                Picasso.get().load(R.mipmap.ic_launcher).error(context.getResources().getDrawable(R.mipmap.ic_launcher)).into(imageView);


            // The returned row is the same view that may later come back as convertView for
            // another position.
            return convertView;
        }

    }

    private void startAppAd(int position) {
        if (startAppAd.isReady()) {
            // show the ad
            startAppAd.showAd();
        } else {

                Toast.makeText(this, "Ad did not load", Toast.LENGTH_SHORT).show();

            Intent videolist = new Intent(MainActivity.this, VideoListActivity.class);
            videolist.putExtra("category_id",""+categoryList.get(position).getCatId());
            videolist.putExtra("category_name",""+categoryList.get(position).getCatName());
            startActivity(videolist);

        }
    }
}
