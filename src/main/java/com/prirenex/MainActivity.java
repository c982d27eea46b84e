/*
 * Shows a grid of categories fetched from the web service, lets the user filter them by name, and
 * opens a song list for the tapped category. onCreate starts the asynchronous fetch before initUI
 * builds the views, list, adapter and progress dialog. This order works because the Retrofit
 * callback runs later on the main thread, after onCreate has returned. The fetched array is stored
 * in Global and in categories, and every display or filter pass rebuilds the grid's backing list
 * from that array. A banner ad and an interstitial ad are also requested, and the interstitial is
 * shown as soon as it loads.
 */
package com.prirenex;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.prirenex.Category.Category;
import com.prirenex.Category.CategoryListAdapter;
import com.prirenex.Global.Global;
import com.prirenex.Models.CategoriesModel;
import com.prirenex.Models.CategoryRoodModel;
import com.prirenex.WebService.ApiClient;

import java.util.ArrayList;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    private Global global;

    private GridView gridView;
    private ProgressDialog progressDialog;

    private TextView categoryLabel;
    private ImageButton searchButton;
    private EditText searchEdit;

    AdView adView;
    private InterstitialAd interstitial;

    CategoryListAdapter adapter = null;
    ArrayList<Category> category;
    /**
     * Array from the last successful fetch; it stays null until then and is the source for every
     * display, filter and click lookup.
     */
    private CategoriesModel categories[];
    /**
     * True while the label is visible and the search field hidden; each tap on the search button
     * flips it and swaps the icon and both views.
     */
    private boolean bSearchButtonClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        global = Global.getInstance();

        getCategory();
        initUI();
    }

    public void getCategory() {

        // progressDialog is created in initUI, which runs right after this call, so it already
        // exists when either callback runs.
        Call<CategoryRoodModel> call = ApiClient.getApiClient().getCategory();
        call.enqueue(new Callback<CategoryRoodModel>() {
            @Override
            public void onResponse(Call<CategoryRoodModel> call, Response<CategoryRoodModel> response) {

                if(response.isSuccessful()) {
                    global.setCategories(response.body().getCategories());
                    categories = response.body().getCategories();
                    displayAllCategories(categories);
                    progressDialog.dismiss();
                } else {
                    // A non-2xx response is wrapped in an HttpException and routed here, so both
                    // error kinds dismiss the dialog and show the same toast.
                    onFailure(call, new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call<CategoryRoodModel> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(MainActivity.this, "Category Loading failed", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Rebuilds the grid from the given array, storing each item's array index in its Category; a
     * null array clears the list and shows an alert with only an OK button.
     */
    public void displayAllCategories(CategoriesModel categories[]){

        category.clear();

        if(categories != null) {
            for (int i = 0; i < categories.length; i++) {
                category.add(new Category(categories[i].getCategory_image_url(), categories[i].getCategoryName(), i));
            }
            adapter.notifyDataSetChanged();
        }else{
            // display info
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("There is no that display category")
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity, so Back leaves the app instead of returning to an earlier screen.
        finishAffinity();
    }

    public void initUI() {

        searchEdit = findViewById(R.id.searchInput);
        categoryLabel = findViewById(R.id.categoryLabel);
        searchButton = findViewById(R.id.searchButton);
        gridView = findViewById(R.id.gridView);

        // Created once, then only cleared and refilled, so the adapter always refers to this same
        // list.
        category = new ArrayList<>();
        adapter = new CategoryListAdapter(this, R.layout.categorylist_item, category);
        gridView.setAdapter(adapter);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Category Loading...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        // Stays up until the fetch ends in success or failure; the user cannot cancel it.
        progressDialog.show();

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(bSearchButtonClick) {
                    searchButton.setImageResource(R.drawable.close_icon);
                    bSearchButtonClick = false;
                    categoryLabel.setVisibility(View.INVISIBLE);
                    searchEdit.setVisibility(View.VISIBLE);
                }else{
                    searchButton.setImageResource(R.drawable.search_icon);
                    bSearchButtonClick = true;
                    categoryLabel.setVisibility(View.VISIBLE);
                    searchEdit.setVisibility(View.INVISIBLE);
                }
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Filtering runs on every change, using the field's full current text.
                searchAction(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // After filtering, position counts rows in the visible list, not in the array, so
                // the id is found by matching the name against the full array.
                Category categoryItem = category.get(position);

                // If no name matches, this stays empty and is still sent to SongListActivity.
                String Category_id = "";
                for(int i = 0;i< categories.length;i++){
                    if(categoryItem.getCategoryName() == categories[i].getCategoryName()) {
                        Category_id = categories[i].getCategoryId();
                        break;
                    }
                }

                Intent intent = new Intent(MainActivity.this, SongListActivity.class);
                intent.putExtra("Category_ID", Category_id);

                intent.putExtra("Category_Name", categoryItem.getCategoryName());
                startActivity(intent);
            }
        });
        initAds();
    }

    public void initAds(){

        adView =  findViewById(R.id.adView);

        // The SDK is initialized with global.adsBannerID before either ad is requested.
        MobileAds.initialize(this, global.adsBannerID);
        // This request, which marks one device as a test device, is used for both the banner and
        // the interstitial.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        adView.loadAd(adRequest);

        interstitial = new InterstitialAd(MainActivity.this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstitial_add_unit_id));

        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The interstitial is shown as soon as it loads, without any user action.
                displayInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdClosed() {

            }
        });
        interstitial.loadAd(adRequest);
    }

    public void displayInterstitial() {

        // Prevents show() from being called before the ad has finished loading.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is set in initAds during onCreate, so these null checks matter only if that step
        // did not run.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
       super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public void searchAction(CharSequence s, int start,
                             int before, int count) {

        // An empty query restores the full array; any other text is filtered as a case-insensitive
        // substring match.
        String cs = s.toString();
        if(cs.isEmpty())
            displayAllCategories(categories);
        else
            filter(cs);
    }

    /**
     * Example: the query "ro" keeps "Rock" and "Metro" but drops "Pop", because both sides are
     * lowercased with the default locale before contains is checked; each kept item keeps its
     * original array index.
     */
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        category.clear();
        // Before the first fetch completes, categories is null, so the loop does not run and the
        // grid is left empty.
        for (int i = 0; categories != null && i < categories.length; i++) {
            if (categories[i].getCategoryName().toLowerCase(Locale.getDefault()).contains(charText))
                category.add(new Category(categories[i].getCategory_image_url(), categories[i].getCategoryName(), i));
        }
        adapter.notifyDataSetChanged();
    }
}
