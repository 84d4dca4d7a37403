/*
 * Shows stored device locations as icon markers on a map and in a toggleable list, and starts a
 * location-services connection once the map is ready. init runs first: it checks location
 * permissions, loads the stored LocationInfoDto records into the shared user list, and asks for
 * the map asynchronously. It then gives the same list to the list adapter and reads a network
 * location. When onMapReady fires, it adds one marker per record, keeps the map in mGoogleMap for
 * list-item taps, and connects a GoogleApiClient whose onConnected builds a location request.
 * onPause and onDestroy release the location resources that have been set up.
 */
package com.selviro.jpheadphones.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airoha.liblinker.host.TxScheduler;
import com.airoha.sdk.api.message.AirohaBaseMsg;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.selviro.jpheadphones.R;
import com.selviro.jpheadphones.adapter.GPSListAdapter;
import com.selviro.jpheadphones.base.BaseActivity;
import com.selviro.jpheadphones.dto.GPSSiteDto;
import com.selviro.jpheadphones.dto.LocationInfoDto;
import com.selviro.jpheadphones.util.JsonUtils;
import com.selviro.jpheadphones.util.LocationUtils;
import com.selviro.jpheadphones.util.SPHelper;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.LogUtils;

/**
 * Besides the map and location callbacks it implements, it overrides a set of host and message
 * callbacks from its supertype, which here do nothing.
 */
public class GPSActivity extends BaseActivity implements GoogleMap.OnMyLocationClickListener,
        OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
       LocationListener,
        GoogleMap.OnMyLocationButtonClickListener {

    private static final int REQUESTCODE = 6001;
    @BindView(R.id.tv_return_btn)
    ImageView tv_return_btn;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;


    /**
     * Tracks whether rv_list is shown. It starts true, which means the list is visible at first,
     * and each tap on rl_item flips it.
     */
    private boolean state = true;

    LatLng latLng;
    GoogleMap mGoogleMap;
    FusedLocationProviderClient mFusedLocationClient;
    GoogleApiClient mGoogleApiClient;
    Marker mCurrLocationMarker;
    LocationRequest mLocationRequest;
    Location mLastLocation;
    Marker mCurrLocation;
    SupportMapFragment mMapFragment;
    /**
     * Holds the stored location records. It is filled in initView and then read by both the list
     * adapter and the marker loop in onMapReady, so both show the same entries in the same order.
     */
    List<LocationInfoDto> user = new ArrayList<>();
    /**
     * Set to true only when both location permissions were already held at check time, or the
     * platform is below API 23. It stays false while a permission request is pending.
     */
    private boolean flag;
    private LocationManager locationManager;
    private String locationProvider;
    /**
     * Static, so the values outlive this activity instance. getNetworkLocation writes them only
     * when a network location exists; otherwise they keep whatever an earlier call stored (0.0 if
     * there was none).
     */
    private static double lon,lat;
    private GPSListAdapter adapter;

    private List<GPSSiteDto> list = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_gps;
    }

    /**
     * Order matters: initView must fill user before initRecyclerView hands that list to the
     * adapter. Otherwise the adapter would get the initial empty list.
     */
    @Override
    protected void init() {
        initView();
        initRecyclerView();
        getNetworkLocation();

    }


    /**
     * The permission check is asynchronous when a request is shown, so the rest of this method
     * runs before the user answers. The map call only schedules onMapReady; markers are not added
     * here.
     */
    private void initView() {
        tv_title.setText(R.string.gps_title_text);
        initPermission();
        // Replaces the initial empty list with the result of LocationInfoDto.listAll. Any later
        // use of user sees this new list object.
        user = LocationInfoDto.listAll(LocationInfoDto.class);
        Log.e("dinwei","initView: " + JsonUtils.JsonAnalysis(user));
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // The map fragment comes from the layout by id. getMapAsync delivers the map to onMapReady
        // on a later callback, so mGoogleMap is still null when init returns.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        LogUtils.e(SPHelper.get("DEVICE_NAME",""));

    }

    /**
     * One handler serves three views, and it tells them apart by view id. The binding class routes
     * all three clicks here.
     */
    @OnClick({R.id.tv_return_btn,  R.id.rl_item, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_return_btn:
                finish();
                break;
            case R.id.tv_title:
                // Asks the fused client for its last known location. The result is ignored on
                // success, and on failure only the stack trace is printed.
                mFusedLocationClient.getLastLocation()
                        .addOnSuccessListener(new OnSuccessListener<Location>() {
                            @Override
                            public void onSuccess(Location location) {
                            }
                        }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        LogUtils.e("onFailure");
                        e.printStackTrace();
                    }
                });
                break;

            // Toggles the list between GONE and VISIBLE. GONE also frees the list's layout space,
            // not just its drawing.
            case R.id.rl_item:
                if (state){
                    rv_list.setVisibility(View.GONE);
                    state = false;
                }else {
                    rv_list.setVisibility(View.VISIBLE);
                    state = true;
                }
                break;
        }
    }

    /**
     * Sets up a vertical list over the user records. A tap on an item comes back through
     * selectInfo, which centres the map on that record's coordinates.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GPSActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        adapter = new GPSListAdapter(R.layout.item_gps_list, user, GPSActivity.this);
        rv_list.setAdapter(adapter);
        adapter.setMySelectInterface(new GPSListAdapter.mySelectInterface() {
            @Override
            public void selectInfo(LocationInfoDto locationInfoDto) {

                double latitude = locationInfoDto.getLat();
                double longitude = locationInfoDto.getLon();
                LatLng latLng = new LatLng(latitude, longitude);
                // Before onMapReady there is no map to move; moveCamera jumps without animation and
                // keeps the current zoom.
                if (mGoogleMap != null) {
                    mGoogleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                }
            }
        });
    }

    /**
     * Runs once the map exists. It turns on the my-location layer, adds a marker for each stored
     * record, stores the map for later camera moves, and then builds and connects the
     * GoogleApiClient. Adding the markers before the client connects means they appear even if the
     * connection fails.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            // Without a granted location permission this throws SecurityException. It is caught so
            // marker setup still goes ahead.
            googleMap.setMyLocationEnabled(true);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        googleMap.setOnMyLocationButtonClickListener(this);
        googleMap.setOnMyLocationClickListener(this);
        // 120000 ms is two minutes for both the normal and the fastest interval. onConnected later
        // replaces this request with a 5000/3000 ms one.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(120000); // two minute interval
        mLocationRequest.setFastestInterval(120000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

                // For each record, the first device-name substring in the chain that matches picks
                // the icon, and the marker title is the record's time string. Names that contain a
                // shorter name from the chain are tested before it, so such a device gets its own
                // icon and not the shorter one's. A record whose getDeviceName() returns null
                // throws NullPointerException from contains and stops the loop.
                for (int i = 0; i <user.size() ; i++) {
                    if(user.get(i).getDeviceName().contains("TE-Q3-NA2")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_q3_na2_logo)));

                    }

                    else if(user.get(i).getDeviceName().contains("TE-Q3")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_q3_logo)));
                    } else if(user.get(i).getDeviceName().contains("D01v-MCF")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_d01v_mcf)));
                    }
                    else if(user.get(i).getDeviceName().contains("D01v-MCD")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_d01v_mcd)));
                    }
                    else if(user.get(i).getDeviceName().contains("D01v-KRM")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_d01v_krm)));
                    }
                    else if(user.get(i).getDeviceName().contains("D01v-MSK")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_d01v_msk)));
                    }
                    else if(user.get(i).getDeviceName().contains("D01v-MGK")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_d01v_mgk)));
                    }
                    else if(user.get(i).getDeviceName().contains("D01v-MGT")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_d01v_mgt)));
                    }
                    else if(user.get(i).getDeviceName().contains("D01v-SSS")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_d01v_sss)));
                    }
                    else if(user.get(i).getDeviceName().contains("D01v-MHA")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.d01v_mha_location_logo)));
                    } else if(user.get(i).getDeviceName().contains("D01v-CGL")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_d01v_cgl)));
                    }
                    else if(user.get(i).getDeviceName().contains("D01v-GP1")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_d01v_gp1)));
                    }
                    else if(user.get(i).getDeviceName().contains("D01v-GP2")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_d01v_gp2)));
                    }
                    else if(user.get(i).getDeviceName().contains("D01v-GP3")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_d01v_gp3)));
                    }
                    else if(user.get(i).getDeviceName().contains("D01v-GMU")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_d01v_gmu)));
                    } else if(user.get(i).getDeviceName().contains("D01v-SOB")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_d01v_sob)));
                    }
                    else if(user.get(i).getDeviceName().contains("D01v-SOW")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_d01v_sow)));
                    }
                    else if(user.get(i).getDeviceName().contains("TE-Z1PNK")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_z1)));
                    }
                    else if(user.get(i).getDeviceName().contains("WB-P1")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.p1_logo1)));
                    }
                    else if(user.get(i).getDeviceName().contains("WB-E1")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.e1_logo1)));
                    }
                    else if(user.get(i).getDeviceName().contains("TE-S1")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_s1)));
                    }
                    else if(user.get(i).getDeviceName().contains("TE-M1")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_m1)));
                    }
                    else if(user.get(i).getDeviceName().contains("TE-J1-AiNA")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_j1_aina)));
                    }
                    else if(user.get(i).getDeviceName().contains("TE-J1")){
                        // Reached only when the longer name tested just above did not match,
                        // because that longer name also contains this shorter one.
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_j1)));
                    }
                    else if(user.get(i).getDeviceName().contains("TE-D01t")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.circle_img_3x)));
                    }
                    else if(user.get(i).getDeviceName().contains("TE-D01r")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_r1)));
                    }
                    else if(user.get(i).getDeviceName().contains("TE-BD11t")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location4_logo13x)));
                    }
                    else if(user.get(i).getDeviceName().contains("TE-I3")){
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_i3)));
                    }

                    else {
                        // Fallback for any device name that matches none of the substrings above,
                        // so every record still gets a marker.
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(user.get(i).getLat(), user.get(i).getLon()))
                                .title(user.get(i).getTime())
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.location_1ogo13x)));
                    }
                }
        // The map is stored only after the markers are added. Until this line, list-item taps find
        // mGoogleMap null and leave the camera alone.
        this.mGoogleMap = googleMap;
        mGoogleMap.setOnMyLocationButtonClickListener(this);
        mGoogleMap.setOnMyLocationClickListener(this);

        try {
            mGoogleMap.setMyLocationEnabled(true);
        }catch (SecurityException e){
            LogUtils.e("SecurityException");
            e.printStackTrace();
        }
        // The client must be built before connect. connect returns at once, and onConnected or
        // onConnectionFailed is called later.
        buildGoogleApiClient();
        mGoogleApiClient.connect();
        LogUtils.e("mGoogleApiClient end");
    }

    /**
     * Registers this activity for both connection success and failure, and adds only the location
     * services API.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }
    private void getDeviceLocation(){
    }
    /**
     * Turns on the my-location layer only when fine location is granted and the map has already
     * been delivered. It does nothing if either is missing.
     */
    private void enableMyLocation() {
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            // Enable the my location layer if the permission has been granted.
            if (mGoogleMap != null) {
                mGoogleMap.setMyLocationEnabled(true);
            }

        }
    }
    private void showLocation(Location location) {
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Toast.makeText(this,"onConnected",Toast.LENGTH_SHORT).show();
        try {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // Passing the activity scopes the listener to it, so the Tasks API drops the listener when
        // the activity stops.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if (location != null) {
                    LogUtils.e("+------------------------------------------");
                }
            }
        });
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(5000);
        mLocationRequest.setFastestInterval(3000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient,new LocationCallback(){
            @Override
            public void onLocationResult(@NonNull LocationResult locationResult) {
                super.onLocationResult(locationResult);
            }
        });
    }
    @Override
    public void onConnectionSuspended(int i) {

    }
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
    /**
     * From API 23 both coarse and fine permissions must be granted at runtime. If either is
     * missing, both are requested together with request code 1. Below API 23 they are granted at
     * install, so flag is set at once.
     */
    private void initPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                flag = true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                }, 1);
            }
        } else {
            flag = true;
        }
    }

    /**
     * Returning false lets the map go on with its default action of moving the camera to the
     * user's location after the toast.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        Toast.makeText(this, "MyLocation button clicked", Toast.LENGTH_SHORT)
                .show();

        return false;
    }

    @Override
    public void onMyLocationClick(@NonNull Location location) {
        Toast.makeText(this, "Current location:\n" + location, Toast.LENGTH_LONG)
                .show();
    }
    /**
     * A platform LocationListener that passes each update to showLocation. onDestroy unregisters
     * it, but only when locationManager is non-null.
     */
    LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            showLocation(location);

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };
    /**
     * Callback from the platform LocationListener that this class implements. It only logs the
     * latitude and longitude joined by "||".
     */
    @Override
    public void onLocationChanged(Location location) {
        LogUtils.e("onLocationChanged:"+location.getLatitude()+"||"+location.getLongitude());
    }


    /**
     * Asks LocationUtils for a provider fix that matches low power, fine accuracy, altitude and
     * coarse bearing. The result is only logged as null or not null and is not stored.
     */
    private void getBestLocation(){
        Criteria criteria = new Criteria();
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        criteria.setAltitudeRequired(true);
        criteria.setBearingAccuracy(Criteria.ACCURACY_COARSE);
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        Location location = LocationUtils.getBestLocation(this,criteria);
        if(location == null){
            LogUtils.e("best location is null");
        }else {
            LogUtils.e("best location not is null");
        }
    }
    /**
     * Calls getBestLocation first, but only for its log line. It then copies the network location
     * into the static lon and lat only when one is returned.
     */
    private void getNetworkLocation(){
        getBestLocation();
        Location location = LocationUtils.getNetWorkLocation(this);
        if(location != null){
            lon = location.getLongitude();
            lat = location.getLatitude();
        }
    }

    /**
     * This override and the ones below satisfy the supertype's host and message callbacks. They
     * ignore their arguments, and onHostPacketReceived always returns false.
     */
    @Override
    public void onDataReceived(AirohaBaseMsg airohaBaseMsg) {

    }

    @Override
    public boolean onHostPacketReceived(byte[] bytes) {
        return false;
    }

    @Override
    public void onHostInitialized() {

    }

    @Override
    public void onHostWaitingConnectable() {

    }

    @Override
    public void onHostConnected() {

    }

    @Override
    public void onHostDisconnected() {

    }

    @Override
    public void onHostError(int i) {

    }

    @Override
    public void onHostScheduleTimeout(TxScheduler.ITxScheduledData iTxScheduledData) {

    }

    @Override
    public void onStatusChanged(int i) {

    }

    /**
     * The listener is removed only if a LocationManager was set, and the client is disconnected
     * only if onMapReady built it. These null checks keep onDestroy from failing when the map
     * never became ready.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(locationManager != null){
            locationManager.removeUpdates(locationListener);
        }
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }

    }

    /**
     * The client check skips this step when onMapReady never ran or the connection has not
     * finished yet.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, new LocationCallback(){
                @Override
                public void onLocationResult(@NonNull LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                }
            });
        }
    }
}
