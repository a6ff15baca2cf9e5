/*
 * Shows a three-column grid of other apps that are not installed on the device. When the network
 * check reports a connection, it fetches a JSON list in the background and drops packages that are
 * already installed. It shows the rest and stores them as JSON under MORE_APPS_KEY. Offline, it
 * reads that stored list back, filters it again, and shows it, or shows the message view if it is
 * empty. The inner handler writes to the activity's recyclerView, adapter and messageView, and
 * shows a progress dialog from start until success or failure.
 */
package org.gs.customlist.module.moreapp;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import norvilin.galleryalbum.gallery.R;
import norvilin.galleryalbum.gallery.util.CustomTextview;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.gs.customlist.module.classess.MoreAppResponse;

import unnamed.AdTimeDayPrefs;
import unnamed.AppConstants;
import unnamed.GridSpacingItemDecoration;
import unnamed.MoreAppAdapter;
import unnamed.NetworkChecker;

public class MoreAppActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public MoreAppAdapter adapter;
    /**
     * Made visible whenever there is nothing to list: offline with an empty cache, a failed
     * request, an empty result or an unreadable answer.
     */
    public CustomTextview messageView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_more_app);
        // Loading starts before the toolbar is set up.
        initViews();
        // Any error while setting up the toolbar is swallowed, so the list still shows.
        try {
            setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        } catch (Exception e) {
        }
    }

    public final void initViews() {
        this.messageView = (CustomTextview) findViewById(R.id.txt_msg);
        this.recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Three columns, matching the column count given to the spacing decoration below.
        this.recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        // Offline path: show what the last successful fetch cached.
        if (!new NetworkChecker(getApplicationContext()).isConnected()) {
            ArrayList<MoreAppItemClass> cachedApps = getCachedApps();
            // getCachedApps returns an empty list, never null, when nothing usable is stored, so
            // that case shows the message.
            if (cachedApps != null && cachedApps.size() > 0) {
                this.adapter = new MoreAppAdapter(this, getCachedApps());
                this.recyclerView.setAdapter(this.adapter);
            } else {
                this.messageView.setVisibility(View.VISIBLE);
            }
        } else {
            // Online path: the list arrives later through MoreAppListHandler.
            loadAdSettings();
        }
        this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(getApplicationContext(), 3));
    }

    public void loadAdSettings() {
        // Connectivity is checked again because this method is public and can be called on its
        // own.
        if (new NetworkChecker(this).isConnected()) {
            this.messageView.setVisibility(View.GONE);
            RequestParams params = new RequestParams();
            AsyncHttpClient client = new AsyncHttpClient();
            // 60000 ms gives a 60-second timeout.
            client.setTimeout(60000);
            // The settings server's address is a stored setting, so a run can point it elsewhere.
            String url = AdTimeDayPrefs.getString(this, AppConstants.SETTINGS_URL_KEY);
            // The fixed address is used only when no address is stored under SETTINGS_URL_KEY.
            client.get(url != null ? url : "https://settings.example/common-ad-setting/ad_module.json", params, new MoreAppListHandler());
            return;
        }
        this.messageView.setVisibility(View.VISIBLE);
    }

    /** Returns the cached app list without the apps that are already installed. */
    public ArrayList<MoreAppItemClass> getCachedApps() {
        ArrayList<MoreAppItemClass> apps = new ArrayList<>();
        ArrayList<MoreAppItemClass> storedApps = new ArrayList<>();
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<MoreAppItemClass>>() {
            }.getType();
            // Gson returns null for a null string, which the check below handles; malformed JSON
            // throws and leaves the list empty.
            storedApps = gson.fromJson(AdTimeDayPrefs.getString(getApplicationContext(), AppConstants.MORE_APPS_KEY), type);
            if (storedApps != null && storedApps.size() > 0) {
                for (int i = 0; i < storedApps.size(); i++) {
                    // Installed state is checked at read time, so an app installed since caching
                    // drops out.
                    if (!isAppInstalled(storedApps.get(i).getApp_id())) {
                        apps.add(storedApps.get(i));
                    }
                }
            }
        } catch (Exception e) {
        }
        return apps;
    }

    /**
     * Static bridge that the inner handler uses to reach isAppInstalled.
     */
    public static boolean checkAppInstalled(MoreAppActivity activity, String packageName) {
        return activity.isAppInstalled(packageName);
    }

    public final boolean isAppInstalled(String packageName) {
        try {
            // Throws NameNotFoundException when no package has this name, which the catch turns
            // into false.
            getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Handles the response from loadAdSettings, turning it into the grid or the message view.
     */
    public class MoreAppListHandler extends AsyncHttpResponseHandler {
        public ProgressDialog progressDialog;

        @Override
        public void onStart() {
            super.onStart();
            // The dialog is tied to the activity and is dismissed in both onSuccess and onFailure.
            this.progressDialog = new ProgressDialog(MoreAppActivity.this);
            this.progressDialog.setMessage("Please wait..");
            this.progressDialog.show();
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            try {
                // The dialog is touched only while it is showing and the activity isn't finishing.
                if (this.progressDialog != null && !MoreAppActivity.this.isFinishing() && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                ArrayList<MoreAppItemClass> apps = new ArrayList<>();
                // Bytes are decoded with the platform default charset.
                String json = new String(responseBody);
                Gson gson = new Gson();
                Type type = new TypeToken<ArrayList<MoreAppItemClass>>() {
                }.getType();
                MoreAppResponse moreAppResponse = gson.fromJson(json, MoreAppResponse.class);
                if (moreAppResponse.getData() != null && moreAppResponse.getData().size() > 0) {
                    for (int i = 0; i < moreAppResponse.getData().size(); i++) {
                        if (!MoreAppActivity.checkAppInstalled(MoreAppActivity.this, moreAppResponse.getData().get(i).getApp_id())) {
                            // Only title, app id and url_m are copied, so id stays null in both
                            // the adapter and the cache.
                            apps.add(new MoreAppItemClass(moreAppResponse.getData().get(i).getTitle(), moreAppResponse.getData().get(i).getApp_id(), moreAppResponse.getData().get(i).getUrl_m()));
                        }
                    }
                }
                if (apps.size() > 0) {
                    MoreAppActivity.this.adapter = new MoreAppAdapter(MoreAppActivity.this, apps);
                    MoreAppActivity.this.recyclerView.setAdapter(MoreAppActivity.this.adapter);
                    // The cache is overwritten only when at least one app remains, so an empty
                    // answer keeps the previous cache for offline use.
                    AdTimeDayPrefs.putString(MoreAppActivity.this, AppConstants.MORE_APPS_KEY, gson.toJson(apps, type));
                    return;
                }
                // For example, if all three returned apps are installed, apps is empty and "No
                // data available" is shown.
                MoreAppActivity.this.messageView.setVisibility(View.VISIBLE);
                MoreAppActivity.this.messageView.setText("No data available");
                Toast.makeText(MoreAppActivity.this, "No data available", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                System.out.println("=>>GsonError:=>" + e.getMessage());
                e.printStackTrace();
                // An answer that can't be read leaves the message, not a blank screen.
                MoreAppActivity.this.messageView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            try {
                if (this.progressDialog != null && !MoreAppActivity.this.isFinishing() && this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }
                // A failed request leaves the message, not a blank screen.
                MoreAppActivity.this.messageView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow closes this screen.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
