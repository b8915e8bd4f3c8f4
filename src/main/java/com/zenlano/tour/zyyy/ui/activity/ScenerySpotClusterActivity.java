/*
 * Runs the tour map screen for one scenic area. It requests the area's details, draws spots as
 * clustered markers, routes, service points and an outline, and plays guide audio for the selected
 * spot. A spot can be selected by tapping a marker, by entering its geofence, by media-key next
 * and previous events, or from the spot list; each of these updates currentSpotIndex and
 * spotHistory, loads the shared MusicPlayer and redraws the single label marker. A headset button
 * records a spoken question, and the recognized text plus chat history go to a streamed AI answer
 * whose synthesized speech is queued into the shared AudioPlayer. Map tab buttons tear down the
 * current overlays and listeners before building the chosen layer, and most state lives in public
 * fields shared with helper callbacks and static methods that take the activity as an argument.
 */
package com.zenlano.tour.zyyy.ui.activity;

import android.annotation.SuppressLint;
import com.bumptech.glide.Glide;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlano.tour.zyyy.util.AppUtils;
import app.constants.AppConstants;
import com.zenlano.tour.zyyy.network.ApiManager;
import com.zenlano.tour.zyyy.network.DeviceUtils;
import app.ui.callback.DemoAliStsCallback;
import app.ui.callback.DemoBluetoothDialogListener;
import app.ui.callback.DemoBluetoothDismissListener;
import app.ui.callback.DemoBluetoothServiceListener;
import app.ui.callback.DemoChatCallback;
import app.ui.callback.DemoClusterSwitchListener;
import com.zenlano.tour.zyyy.ui.callback.OpenSettingsListener;
import app.ui.callback.DemoRestartRunnable;
import app.ui.callback.DemoScenerySpotCallback;
import app.ui.callback.DemoSecretCallback;
import app.ui.callback.DemoSpotAiRecordsCallback;
import app.ui.callback.DemoSpotAiRecordsListener;
import app.ui.callback.DemoSpotCounterTask;
import app.ui.callback.DemoSpotDismissListener;
import app.ui.callback.DemoSpotItemClickListener;
import app.ui.callback.DemoSpotPlayListener;
import app.ui.callback.DemoSpotPopupDismissListener;
import app.ui.callback.DemoSpotProgressListener;
import app.ui.callback.DemoStopTtsRunnable;
import app.ui.callback.GroundOverlayTarget;
import app.ui.callback.RouteDialogListener;
import app.popup.FilterPopupWindow;
import app.popup.MapNavigationPopup;
import app.popup.SpotDetailPopup;
import app.network.AiChatStream;
import app.network.AppManager;
import app.network.AudioPlayer;
import app.network.SoundPlayer;
import app.network.StatusBarHelper;
import app.network.ToastUtil;
import audio.player.MusicPlayer;
import app.tour.guide.common.util.map.cluster.Cluster;
import app.tour.guide.common.util.map.cluster.ClusterItem;
import app.tour.guide.common.util.map.cluster.ClusterManager;
import cluster.marker.BadgeClusterIcon;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.HeadsetDialog;
import app.map.route.WalkingRouteOverlay;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeFileTransCallback;
import com.alibaba.idst.nui.INativeStreamInputTtsCallback;
import com.alibaba.idst.nui.NativeNui;
import com.baidu.geofence.GeoFence;
import com.baidu.geofence.GeoFenceClient;
import com.baidu.geofence.GeoFenceListener;
import com.baidu.geofence.model.DPoint;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapLayer;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayUtil;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineDottedLineType;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.IntegralRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.zenlano.tour.zyyy.BaseActivity;
import com.zenlano.tour.zyyy.bean.AIChatRecordBean;
import com.zenlano.tour.zyyy.bean.AliFileTransBean;
import com.zenlano.tour.zyyy.bean.AliSTSBean;
import com.zenlano.tour.zyyy.bean.CoordinatesBean;
import com.zenlano.tour.zyyy.bean.EventBusMessageEvent;
import com.zenlano.tour.zyyy.bean.LatLngBean;
import com.zenlano.tour.zyyy.bean.PlayChatBean;
import com.zenlano.tour.zyyy.bean.RouteSpotBean;
import com.zenlano.tour.zyyy.bean.ScenicAreaBean;
import com.zenlano.tour.zyyy.bean.ScenicRoutesBean;
import com.zenlano.tour.zyyy.bean.SpotBean;
import com.zenlano.tour.zyyy.bean.SpotServicesBean;
import com.zenlano.tour.zyyy.bean.UserBean;
import com.zenlano.tour.zyyy.bean.VersionControlBean;
import com.zenlano.tour.zyyy.databinding.ActivityScenerySpotClusterDemoBinding;
import com.zenlano.tour.zyyy.ui.adapter.SpotAdapter;
import com.zenlano.tour.zyyy.widget.dialog.Route2Dialog;
import com.noober.background.drawable.DrawableCreator;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScenerySpotClusterActivity extends BaseActivity<ActivityScenerySpotClusterDemoBinding> implements View.OnClickListener, BaiduMap.OnMarkerDragListener, BaiduMap.OnMapClickListener {

    /**
     * Fence events arrive as broadcasts with this action. setupGeoFence registers geoFenceReceiver
     * for it and passes the same action to the geofence client's pending intent, so the two
     * strings must stay identical.
     */
    public static final String GEOFENCE_BROADCAST_ACTION = "com.location.apis.geofencedemo.broadcast"; // 广播Action
    /**
     * These keys name the values stored in each marker's extra-info bundle: the spot id, the index
     * into spots, the name and, for route markers only, the order number drawn on the icon.
     * KEY_SCENIC_AREA_ID is different: it is read from the launching intent.
     */
    public static final String KEY_ROUTE_SPOT_ORDER = "KEY_ROUTE_SPOT_ORDER"; // 路线景点排序
    public static final String KEY_SCENIC_AREA_ID = "KEY_SCENIC_AREA_ID"; // 景区ID
    public static final String KEY_SPOT_ID = "KEY_SPOT_ID"; // 景点ID
    public static final String KEY_SPOT_INDEX = "KEY_SPOT_INDEX"; // 景点INDEX
    public static final String KEY_SPOT_NAME = "KEY_SPOT_NAME"; // 景点名称
    /**
     * Static, so one value is shared by every instance. runAudioLevelLoop sets it to 5000 at the
     * start of each recording and to 1000 once speech is heard, and stopRecording reads it to
     * choose which end sound to play.
     */
    public static int voiceDelay = 5000; // 检测语音延迟时间(毫秒)
    /**
     * Static flag set when the saved headset's ACL connection arrives and cleared by
     * disconnectHeadset; while it is false, a discovery start opens the headset dialog and a
     * finished discovery is not treated as a success.
     */
    public static boolean isFoundDevice;

    public BaiduMap baiduMap;
    public MapView mapView;
    public UiSettings uiSettings;
    public LocationClient locationClient; // 定位客户端
    public RoutePlanSearch routeSearch;
    public WalkingRouteOverlay routeOverlay;
    /**
     * Kept in fields so onDestroy can recycle the latest instance of most of them; routeTexture,
     * spotIcon, nameIcon and routePointIcon are reassigned on every redraw, so only the last one
     * is recycled there.
     */
    public BitmapDescriptor routeTexture, spotIcon, nameIcon, labelIcon, routePointIcon, routeEndIcon, avatarIcon, arrowIcon; // 标记位图
    public SensorHeadingListener sensorListener; // 方向传感器监听器
    public ScenicAreaBean scenicArea;
    public List<SpotServicesBean> spotServices; // 服务配套列表
    /**
     * Filled from the spot service group in loadScenicArea. Its positions are the indices stored
     * under KEY_SPOT_INDEX in marker extras and held in currentSpotIndex, so the list order must
     * not change while markers exist.
     */
    public List<SpotBean> spots; // 景点列表
    public List<ScenicRoutesBean> routes; // 旅游路线列表
    public List<SpotBean> toiletSpots; // 厕所坐标
    public List<SpotBean> entranceSpots; // 景区入口坐标列表
    public List<SpotBean> serviceCenterSpots; // 服务中心坐标
    public List<SpotBean> parkingSpots; // 停车场坐标列表
    /**
     * Padded rectangle around every spot and service point, ordered northwest, northeast,
     * southwest, southeast as computeBounds returns it; map fitting uses elements 2 and 1, the
     * southwest and northeast corners.
     */
    public LatLng[] boundsCorners;

    /**
     * Heading from the previous sensor event, used only to filter out changes of one degree or
     * less before the location layer is updated.
     */
    public double lastHeading; // 上次方向角
    public float locationAccuracy; // 定位准确范围
    public float heading; // 方向角
    /**
     * Latest position reported by BaiduLocationListener in gcj02 coordinates; read for distance
     * labels, route planning, the inside-area checks and the bundles sent to the play dialog.
     */
    public double latitude, longitude; // 纬度，经度
    /**
     * Shared guide-track player. Its timestamp, spot, subtitle and title fields record which area
     * and which spot the loaded track belongs to, and loadScenicArea reads them to decide whether
     * to keep the current track.
     */
    public MusicPlayer audioPlayer;
    /**
     * Shared speech player fed with streamed PCM chunks by ttsCallback. A non-empty queue means an
     * AI answer is active, so play and pause controls act on this player instead of audioPlayer.
     */
    public AudioPlayer speechPlayer;

    // popup
    public PopupWindow filterPopup;
    public View popupView;
    /**
     * Not the GPS dot: a single marker with no extra info, created lazily by createLocationMarker,
     * that carries the selected spot's bubble or name tag. Tapping it toggles playback through
     * togglePlayback.
     */
    public Marker locationMarker;
    public TextView popupTitle, allTab, mustVisitTab;
    public boolean ttsPlaying;
    public SpotAdapter spotAdapter;
    public RecyclerView spotList;
    public BluetoothAdapter bluetoothAdapter;
    public MapNavigationPopup routePopup;
    public BluetoothDevice bluetoothDevice; // 蓝牙设备
    /**
     * Position read from audioPlayer in onRestart; zero selects the plain spot icon, any other
     * value the paused name tag, and the value also fills the progress bar.
     */
    public int playProgress;
    public int pendingCount;
    public HeadsetDialog bluetoothDialog;
    public long scenicAreaId;
    public AudioManager audioManager;
    public MediaSession mediaSession;
    public Route2Dialog routeDialog;
    public GeoFenceClient geoFenceClient;
    /**
     * Set by the first back press and cleared by a delayed task two seconds later; a second press
     * while it is true stops playback and sends the task to the background.
     */
    public boolean backPressedOnce;
    public AliSTSBean aliSts;
    public MediaRecorder mediaRecorder;
    public String recordPath;
    public AudioRecord audioRecord;
    /**
     * Null whenever the map shows a layer other than spots or route. Tab switches and marker drags
     * clear and discard it, and setupClusterManager makes a fresh one each time.
     */
    public ClusterManager<MarkerItem> clusterManager;
    /**
     * Zoom saved before tab switches and drags; setupClusterManager reapplies it around the
     * current centre when it is non-zero, so a rebuilt cluster layer keeps the user's zoom.
     */
    public float savedZoom;
    public Timer recordTimer;
    public LatLng savedCenter;
    public TimerTask recordTimerTask;
    /**
     * scenicIdValue, scenicIntro, scenicJson and fromSpot together describe what the AI chat is
     * about: the whole area after loadScenicArea, or the selected spot when the play dialog closes
     * after showing a spot.
     */
    public int scenicIdValue;
    public String recognizedText;
    public Polyline routePolyline;
    public String scenicJson;
    /**
     * Chat records fetched for the area or spot. rebuildChatList reverses this list in place
     * before copying it into chatRecords, so a second call over the same list would copy it in the
     * opposite order.
     */
    public List<AIChatRecordBean> aiWordRecords;
    /**
     * Rows of the chat list. rebuildChatList appends a question row of type 103 and an answer row
     * of type 104 per record, and fileTransCallback turns type 104 rows whose answer record has
     * both a question and an answer into the AI history.
     */
    public List<PlayChatBean> chatRecords;
    /**
     * Custom id that geoFenceReceiver compares against to show the not-in-area toast; the fences
     * added by setupGeoFence are labelled with spot names instead.
     */
    public String geofenceTag = "景区地理围栏标识";
    public boolean mapLoaded = false;
    /**
     * Cluster items built once from spots by setupClusterManager and reused on every rebuild;
     * onMarkerDragEnd swaps the dragged spot's item for one at the new position.
     */
    public List<MarkerItem> markerItems = new ArrayList<>();
    /**
     * Snapshots of the cluster manager's item-layer and cluster-layer markers, refreshed by
     * refreshMarkers; the icon and label methods search these lists by KEY_SPOT_INDEX, so they
     * must be refreshed after clustering redraws.
     */
    public List<Marker> spotMarkers = new ArrayList<>();
    /**
     * True until the first cluster animation that drops items by exactly one level; that event
     * hides the loading spinner and syncs the play controls.
     */
    public boolean firstLoad = true;
    public List<Integer> spotHistory = new ArrayList<>();
    /**
     * Index into spots of the selected spot, or -1 when none. It is set by marker taps, fence
     * entry, media next and previous, and audio restore in loadScenicArea, and cleared by the area
     * introduction button through resetSpotIcons(true).
     */
    public int currentSpotIndex = -1;
    public List<Marker> clusterMarkers = new ArrayList<>();
    /**
     * Start and end markers of a route without spots, plus parking, entrance, toilet and
     * service-centre markers; all are removed together when a tab is switched.
     */
    public List<Overlay> routeOverlays = new ArrayList<>();
    /**
     * Numbered route markers, one per distinct spot id; a marker whose route spot has no match in
     * spots keeps no extra info.
     */
    public List<Marker> routeMarkers = new ArrayList<>();
    /**
     * Polylines of the drawn route, one per coordinate segment; the route popup event removes them
     * before drawing another route.
     */
    public List<Polyline> routePolylines = new ArrayList<>();
    /**
     * Four corners of the area rectangle built from the ru and ld coordinates; planWalkingRoute
     * and the location button test the user's position against them.
     */
    public ArrayList<LatLng> fenceVertices = new ArrayList<>();
    /**
     * Every spot, toilet, service-centre and entrance point, used only to compute the map bounds.
     */
    public List<LatLng> spotPoints = new ArrayList<>();
    /**
     * Set by the location button when the user is inside the area; the next position report from
     * BaiduLocationListener recentres the map once and clears it.
     */
    public boolean centerOnLocation = false;
    /**
     * Number of spot points in the last drawn route; when it is zero, the route tab keeps the
     * ordinary spot click listener instead of routeClickListener.
     */
    public int routeSpotCount = 0;
    /**
     * Index into routes of the route drawn on the route tab; it starts at 0 and changes through
     * the route popup event.
     */
    public int routeIndex = 0;
    /**
     * Speech SDK instance created in stream-input TTS mode, used to speak each AI answer.
     */
    public NativeNui nativeNui = new NativeNui(Constants.ModeType.MODE_STREAM_INPUT_TTS);
    public String voiceName = "zhiyuan";
    /**
     * Created while the activity is constructed on the main thread, so stop tasks posted from the
     * level-detection thread run on the main looper.
     */
    public Handler handler = new Handler();
    public Runnable audioLoopTask = this::stopRecording; // 停止录音任务
    public int recordSeconds = 0;
    /**
     * Volatile because the level-detection thread reads it while the main thread clears it in
     * stopRecording; it also stops a second recording from starting while one runs.
     */
    public volatile boolean recording = false;
    /**
     * Set when a recognized question starts synthesis; after that, each media button press sets
     * AiChatStream.stopRequested before recording again.
     */
    public boolean ttsStarted = false;
    public String scenicIntro = "";
    public boolean fromSpot = false;
    /**
     * True when the play dialog was opened for the whole area rather than one spot; the
     * dialog-finish event uses it to restore the area or spot chat context.
     */
    public boolean fromMainWindow = false;
    /**
     * Read from the key-value store at start-up; when false, setupGeoFence adds no fences, so
     * walking into a spot does not switch the audio.
     */
    public boolean autoGuideEnabled = true;
    public MMKV kvStore;
    public boolean bluetoothScanning = false; // 切换到蓝牙设备页面判断触发权限问题
    /**
     * Incremented before each recording so each file under files/recorder gets a new name.
     */
    public int recordCounter = 0;
    /**
     * Set by onBluetoothConnected and cleared by disconnectHeadset; while it is true the headset
     * buttons open headset settings, otherwise they start a search.
     */
    public boolean headsetConnected = false;

    /**
     * loadScenicArea needs both a loaded map and the area details, so it runs here only when
     * scenicArea is already set; mapLoaded records that the map is ready for the case where the
     * details come later.
     */
    public BaiduMap.OnMapLoadedCallback mapLoadedCallback = new BaiduMap.OnMapLoadedCallback() {
        @Override
        public void onMapLoaded() {
            mapLoaded = true;
            if (scenicArea != null) {
                loadScenicArea(ScenerySpotClusterActivity.this);
            }
        }
    };

    /**
     * 景点标记点击事件
     */
    public BaiduMap.OnMarkerClickListener spotClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Markers without extra info are consumed without selecting anything; the only one
            // that acts is the label marker, whose tap toggles whichever player is active.
            if (marker.getExtraInfo() == null) {
                if (marker == locationMarker) {
                    togglePlayback(ScenerySpotClusterActivity.this);
                }
                return true;
            }
            // Re-reads the marker layers first, so resetSpotIcons below searches the markers
            // currently on the map.
            refreshMarkers();
            int index = marker.getExtraInfo().getInt(KEY_SPOT_INDEX);
            // Switching to another spot closes the info window and any walking route drawn for the
            // previous selection.
            if (currentSpotIndex != index) {
                baiduMap.hideInfoWindow();
                if (routeOverlay != null) routeOverlay.removeOverlays();
            }
            // An empty speech queue means no AI answer is active, so a second tap on the selected
            // spot pauses or resumes the guide track instead of restarting it.
            if (speechPlayer.queue.size() < 1) {
                if (currentSpotIndex == index && audioPlayer.isPlaying()) {
                    audioPlayer.pause();
                    return true;
                }
                if (currentSpotIndex == index && audioPlayer.state == MusicPlayer.PAUSE) {
                    audioPlayer.play();
                    return true;
                }
            } else {
                // With AI speech queued, a repeat tap pauses or resumes the speech, swapping the
                // label between name tag and bubble and the play button background to match.
                if (currentSpotIndex == index && speechPlayer.state == AudioPlayer.PlayState.playing) {
                    speechPlayer.pause();
                    resetSelectedSpotIcon();
                    binding.iconFive.setBackgroundResource(2131165619);
                    return true;
                }
                if (currentSpotIndex == index && speechPlayer.state == AudioPlayer.PlayState.pause) {
                    speechPlayer.play();
                    highlightSelectedSpot();
                    binding.iconFive.setBackgroundResource(2131165609);
                    return true;
                }
            }
            // A new spot stops AI speech. The guide track is stopped and replaced inside selectSpot.
            if (speechPlayer.state == AudioPlayer.PlayState.playing) {
                speechPlayer.stop();
            }
            // The spot's play dialog opens on every new selection, before the map label, the guide
            // track and the selection fields are switched.
            openSpotPlayDialog(index);
            // resetSpotIcons must run while currentSpotIndex still holds the previous spot,
            // because it restores that spot's normal icon. If currentSpotIndex were set first, the
            // new spot would be reset instead.
            resetSpotIcons(false);
            // Draws the bubble label at the tapped marker; selectSpot then stops the current track
            // and loads this spot's audio guide.
            showSpotInfoLabel(spots.get(index).getName(), marker.getPosition(), false);
            selectSpot(index);
            currentSpotIndex = index;
            marker.getExtraInfo().getInt(KEY_SPOT_ID);
            // spotHistory records every selection in order, repeats included.
            spotHistory.add(currentSpotIndex);
            return true;
        }
    };

    /**
     * Handles fence events from the geofence client. Entering a spot's fence selects that spot and
     * loads its guide without opening the play dialog; the other statuses are only logged, apart
     * from the not-in-area toast.
     */
    public BroadcastReceiver geoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(GEOFENCE_BROADCAST_ACTION)) {
                // The status, custom id, fence id and fence object travel in the extras under the
                // string keys 3, 2, 1 and 5.
                Bundle bundle = intent.getExtras();
                int status = bundle.getInt("3");
                String customId = bundle.getString("2");
                String fenceId = bundle.getString("1");
                GeoFence fence = bundle.getParcelable("5");
                switch (status) {
                    // Status 15, logged as entering a fence: the spot whose name equals the custom
                    // id is selected, unless it is already selected and its guide is playing.
                    case 15:
                        Log.d("ScenerySpotActivity", "进入围栏");
                        // 遍历景点列表确认进入的围栏是景点围栏
                        int index = 0;
                        // index counts the position in spots so the matching spot can be stored as
                        // currentSpotIndex and passed to selectSpot.
                        for (SpotBean spot : spots) {
                            if (TextUtils.equals(customId, spot.getName())) {
                                // 当前已在播放该景点
                                if (currentSpotIndex == index && audioPlayer.isPlaying()) {
                                    break;
                                }
                                // This runs before currentSpotIndex changes, so the old spot's icon
                                // is restored.
                                resetSpotIcons(false);
                                // The info window is closed only while the spot tab is active.
                                if (binding.blurIconFour.isSelected()) {
                                    baiduMap.hideInfoWindow();
                                }
                                currentSpotIndex = index;
                                spotHistory.add(index);
                                selectSpot(index);
                                break;
                            }
                            index++;
                        }
                        break;
                    case 16:
                        Log.d("ScenerySpotActivity", "离开围栏 ");
                        break;
                    case 17:
                        Log.d("ScenerySpotActivity", "在围栏内停留超过10分钟");
                        break;
                    case 18:
                        Log.d("ScenerySpotActivity", "定位失败,无法判定目标当前位置和围栏之间的状态");
                        break;
                    case 24:
                        Log.d("ScenerySpotActivity", "围栏初始状态:在围栏内");
                        break;
                    case 25:
                        Log.d("ScenerySpotActivity", "围栏初始状态:在围栏外");
                        // Status 25 is logged as starting outside a fence; the toast appears only
                        // for the fence that carries the area tag.
                        if (TextUtils.equals(customId, geofenceTag)) {
                            ToastUtil.show("检测到您当前不在景区内！", Toast.LENGTH_LONG);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    public boolean bluetoothFirstScan = false;

    /**
     * 路线中景点标记点击事件
     */
    public BaiduMap.OnMarkerClickListener routeClickListener = new BaiduMap.OnMarkerClickListener() {
        // Same flow as spotClickListener, except that a tap on a numbered route marker draws the
        // route-style bubble rather than the ordinary one.
        @Override
        public boolean onMarkerClick(Marker marker) {
            if (marker.getExtraInfo() == null) {
                if (marker == locationMarker) {
                    togglePlayback(ScenerySpotClusterActivity.this);
                }
                return true;
            }
            refreshMarkers();
            int index = marker.getExtraInfo().getInt(KEY_SPOT_INDEX);
            if (currentSpotIndex != index) {
                baiduMap.hideInfoWindow();
                if (routeOverlay != null) routeOverlay.removeOverlays();
            }
            if (speechPlayer.queue.size() < 1) {
                if (currentSpotIndex == index && audioPlayer.isPlaying()) {
                    audioPlayer.pause();
                    return true;
                }
                if (currentSpotIndex == index && audioPlayer.state == MusicPlayer.PAUSE) {
                    audioPlayer.play();
                    return true;
                }
            } else {
                if (currentSpotIndex == index && speechPlayer.state == AudioPlayer.PlayState.playing) {
                    speechPlayer.pause();
                    resetSelectedSpotIcon();
                    binding.iconFive.setBackgroundResource(2131165619);
                    return true;
                }
                if (currentSpotIndex == index && speechPlayer.state == AudioPlayer.PlayState.pause) {
                    speechPlayer.play();
                    highlightSelectedSpot();
                    binding.iconFive.setBackgroundResource(2131165609);
                    return true;
                }
            }
            if (speechPlayer.state == AudioPlayer.PlayState.playing) {
                speechPlayer.stop();
            }
            openSpotPlayDialog(index);
            // Only markers held in routeMarkers get the route-style bubble; a cluster marker
            // tapped while the route tab is active gets the ordinary one.
            boolean isRouteMarker = false;
            resetSpotIcons(false);
            for (Marker routeMarker : routeMarkers) {
                if (routeMarker == marker) {
                    isRouteMarker = true;
                    break;
                }
            }
            showSpotInfoLabel(spots.get(index).getName(), marker.getPosition(), isRouteMarker);
            selectSpot(index);
            currentSpotIndex = index;
            marker.getExtraInfo().getInt(KEY_SPOT_ID);
            spotHistory.add(currentSpotIndex);
            return true;
        }
    };

    /**
     * 服务设施标记点击事件
     */
    public BaiduMap.OnMarkerClickListener serviceClickListener = new BaiduMap.OnMarkerClickListener() {
        // Handles toilet, service-centre and entrance markers, whose extras carry a type and whose
        // z-index is their position in the matching list.
        @Override
        public boolean onMarkerClick(Marker marker) {
            if (marker.getExtraInfo() == null) {
                return false;
            }
            SpotDetailPopup popup = new SpotDetailPopup(ScenerySpotClusterActivity.this);
            popup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
            // Type 0 is a toilet and 1 a service centre; any other type is treated as an entrance,
            // matching showToilets, showServiceCenters and showEntrances. Example: the third
            // toilet marker has z-index 2, so toiletSpots.get(2) is bound.
            if (marker.getExtraInfo().getInt("type") == 0) {
                popup.bindSpot(toiletSpots.get(marker.getZIndex()), toiletSpots);
            } else if (marker.getExtraInfo().getInt("type") == 1) {
                popup.bindSpot(serviceCenterSpots.get(marker.getZIndex()), serviceCenterSpots);
            } else {
                popup.bindSpot(entranceSpots.get(marker.getZIndex()), entranceSpots);
            }
            // The popup's coordinate fields receive the user's position, not the spot's; the
            // distance computed below is from the user to popup.spot.
            popup.spotLatitude = latitude;
            popup.spotLongitude = longitude;
            if (popup.spot != null) {
                LatLng myLocation = new LatLng(popup.spotLatitude, popup.spotLongitude);
                LatLng spotLocation = new LatLng(popup.spot.getLatitude(), popup.spot.getLongitude());
                // Both points are converted from the COMMON coordinate type before measuring, and
                // the distance comes back in metres.
                LatLng convertedLocation = new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON).coord(myLocation).convert();
                double distance = DistanceUtil.getDistance(new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON).coord(spotLocation).convert(), convertedLocation);
                // Under 1000 m the whole metres are shown; otherwise floor(distance) is cast to
                // int and integer-divided by 1000, so 2750.6 m shows as 2 km and 999.9 m as 999 m.
                if (distance < 1000.0) {
                    popup.addressView.setText("(" + (int) Math.floor(distance) + "米)");
                } else {
                    popup.addressView.setText("(" + (int) Math.floor(distance) / 1000 + "公里)");
                }
            }
            // Choosing to route from the popup closes it and plans a walking route from the user
            // to the bound spot.
            popup.setRoutingClickListener(new SpotDetailPopup.RoutingListener() {
                public void onRoutingClick(SpotBean bean) {
                    popup.dismiss();
                    planWalkingRoute(bean);
                }
            });
            return false;
        }
    };

    /**
     * Only walking results are handled; the other route types have empty callbacks because only
     * walking searches are made.
     */
    public OnGetRoutePlanResultListener routePlanListener = new OnGetRoutePlanResultListener() {
        @Override
        public void onGetWalkingRouteResult(WalkingRouteResult result) {
            // The overlay is created once and reused; only the first returned route line is handed
            // to it.
            if (routeOverlay == null) {
                routeOverlay = new WalkingRouteOverlay(baiduMap);
            }
            if (result.getRouteLines() != null && result.getRouteLines().size() > 0) {
                routeOverlay.route = result.getRouteLines().get(0);
                routeOverlay.addRoutePolylines();
            } else {
                ToastUtil.show("暂无路线规划", Toast.LENGTH_SHORT);
            }
        }

        @Override
        public void onGetBikingRouteResult(BikingRouteResult result) {
        }

        @Override
        public void onGetDrivingRouteResult(DrivingRouteResult result) {
        }

        @Override
        public void onGetIndoorRouteResult(IndoorRouteResult result) {
        }

        @Override
        public void onGetIntegralRouteResult(IntegralRouteResult result) {
        }

        @Override
        public void onGetMassTransitRouteResult(MassTransitRouteResult result) {
        }

        @Override
        public void onGetTransitRouteResult(TransitRouteResult result) {
        }
    };

    /**
     * Receives speech recognition results for the recorded file and turns the recognized text into
     * an AI question whose answer is synthesized and spoken.
     */
    public INativeFileTransCallback fileTransCallback = new INativeFileTransCallback() {

        @Override
        public void onFileTransEventCallback(Constants.NuiEvent event, int resultCode, int instanceId, AsrResult asr, String ret) {
            Log.i("ScenerySpotActivity", "event=" + event);
            // The work is posted to the main thread because it shows toasts and drives the
            // players.
            if (event == Constants.NuiEvent.EVENT_FILE_TRANS_RESULT) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AliFileTransBean aliFileTransBean = GsonUtils.fromJson(asr.asrResult, AliFileTransBean.class);
                        String userParams = "";
                        String answer = "";
                        // Sentence texts are concatenated in order and null sentences skipped;
                        // answer therefore holds the user's recognized question, not a reply.
                        if (aliFileTransBean.getFlash_result() != null && aliFileTransBean.getFlash_result().getSentences() != null && !aliFileTransBean.getFlash_result().getSentences().isEmpty()) {
                            for (AliFileTransBean.Flash_resultEntity.SentencesEntity sentencesEntity : aliFileTransBean.getFlash_result().getSentences()) {
                                if (sentencesEntity != null) {
                                    answer = answer + sentencesEntity.getText();
                                }
                            }
                        }
                        // No text means nothing was recognized: the user sees a toast and no
                        // synthesis or chat request is made.
                        if (TextUtils.isEmpty(answer)) {
                            ToastUtil.show("未检测到声音", Toast.LENGTH_LONG);
                            return;
                        }
                        recognizedText = answer;
                        // Speech from a previous answer is stopped and the guide paused before the
                        // new answer starts.
                        speechPlayer.stop();
                        if (audioPlayer.isPlaying()) {
                            audioPlayer.pause();
                        }
                        // Builds the chat history as alternating user and assistant messages,
                        // taken only from answer rows whose record has both a question and an
                        // answer.
                        JSONArray historyArray = new JSONArray();
                        for (PlayChatBean chatBean : chatRecords) {
                            if (chatBean.getViewType() == 104 && chatBean.getAnswerRecord() != null
                                    && !TextUtils.isEmpty(chatBean.getAnswerRecord().getAsk())
                                    && !TextUtils.isEmpty(chatBean.getAnswerRecord().getAnswer())) {
                                JSONObject userMessage = new JSONObject();
                                JSONObject assistantMessage = new JSONObject();
                                try {
                                    userMessage.put("role", "user");
                                    String question = chatBean.getAnswerRecord().getAsk();
                                    // Every occurrence of 's is rewritten as ' is' in both
                                    // question and answer; for example "what's this" becomes "what
                                    // is this".
                                    if (question.contains("'s")) {
                                        question = question.replace("'s", " is");
                                    }
                                    userMessage.put("content", question);
                                    assistantMessage.put("role", "assistant");
                                    String answerContent = chatBean.getAnswerRecord().getAnswer();
                                    if (answerContent.contains("'s")) {
                                        answerContent = answerContent.replace("'s", " is");
                                    }
                                    assistantMessage.put("content", answerContent);
                                } catch (JSONException exception) {
                                    exception.printStackTrace();
                                }
                                historyArray.put(userMessage);
                                historyArray.put(assistantMessage);
                            }
                        }
                        String historyJson = historyArray.toString();
                        // ttsStarted marks that a synthesis session exists, so the next media
                        // button press asks the chat stream to stop first.
                        ttsStarted = true;
                        NativeNui nativeNui = ScenerySpotClusterActivity.this.nativeNui;
                        INativeStreamInputTtsCallback callback = ttsCallback;
                        String tokenParams;
                        // aliSts must already be set by the credential request made in
                        // initPresenter; if building this JSON fails, the token parameters fall
                        // back to an empty string.
                        try {
                            JSONObject tokenObj = new JSONObject();
                            tokenObj.put("app_key", "YOUR_APP_KEY");
                            tokenObj.put("token", aliSts.getToken());
                            tokenObj.put("device_id", DeviceUtils.getDeviceId());
                            tokenObj.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
                            tokenObj.put("workspace", "");
                            tokenObj.put("mode_type", "2");
                            tokenParams = tokenObj.toString();
                        } catch (JSONException exception) {
                            exception.printStackTrace();
                            tokenParams = "";
                        }
                        // Voice parameters; if building them fails, userParams keeps the empty
                        // string it started with.
                        try {
                            JSONObject userObj = new JSONObject();
                            userObj.put("enable_subtitle", true);
                            userObj.put("voice", voiceName);
                            userObj.put("format", "pcm");
                            // Audio comes back as 16 kHz PCM chunks, which ttsCallback queues for
                            // speechPlayer.
                            userObj.put("sample_rate", 16000);
                            userObj.put("volume", 50);
                            userObj.put("speech_rate", 0); // 语速
                            userObj.put("pitch_rate", 0); // 音调
                            userParams = userObj.toString();
                        } catch (JSONException exception) {
                            exception.printStackTrace();
                        }
                        Log.i("ScenerySpotActivity", "user parameters:" + userParams);
                        // The TTS session is opened first, then the AI chat stream is started with
                        // the question, the user's position, the area or spot context and the
                        // history; DemoChatCallback receives the streamed reply.
                        nativeNui.startStreamInputTts(callback, tokenParams, userParams, "", Constants.LogLevel.toInt(Constants.LogLevel.LOG_LEVEL_VERBOSE), false);
                        StringBuilder promptBuilder = new StringBuilder();
                        AiChatStream.startStream(recognizedText, scenicIdValue, scenicIntro, historyJson, fromSpot, scenicJson, String.valueOf(latitude), String.valueOf(longitude), new DemoChatCallback(ScenerySpotClusterActivity.this, promptBuilder));
                    }
                });
            } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
                // On a recognition error, an unparsable or empty result and the two listed status
                // codes all show the no-sound toast; any other status shows the message returned
                // with it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isJsonValid(asr.asrResult)) {
                            ToastUtil.show("未检测到声音", Toast.LENGTH_LONG);
                            return;
                        }
                        AliFileTransBean aliFileTransBean = GsonUtils.fromJson(asr.asrResult, AliFileTransBean.class);
                        if (aliFileTransBean == null) {
                            ToastUtil.show("未检测到声音", Toast.LENGTH_LONG);
                            return;
                        }
                        if (aliFileTransBean.getStatus() != 40270002 && aliFileTransBean.getStatus() != 40010005) {
                            ToastUtil.show(aliFileTransBean.getMessage(), Toast.LENGTH_LONG);
                        } else {
                            ToastUtil.show("未检测到声音", Toast.LENGTH_LONG);
                        }
                    }
                });
            }
        }
    };

    /**
     * Connects streamed synthesis to speechPlayer: audio chunks are queued, playback starts when
     * synthesis starts, and completion or failure marks the stream finished.
     */
    public INativeStreamInputTtsCallback ttsCallback = new INativeStreamInputTtsCallback() {

        @Override
        public void onStreamInputTtsDataCallback(byte[] streamInputTtsData) {
            // Empty chunks are dropped, so only real audio data makes the queue non-empty.
            if (streamInputTtsData.length > 0) {
                speechPlayer.queue.offer(streamInputTtsData);
            }
        }

        @Override
        public void onStreamInputTtsEventCallback(INativeStreamInputTtsCallback.StreamInputTtsEvent streamInputTtsEvent,
               String task_id, String session_id, int ret_code, String error_message, String timestamp, String message) {

            Log.i("ScenerySpotActivity", "stream input tts event(" + streamInputTtsEvent + ") session id(" + session_id + ") task id(" + task_id + ") retCode(" + ret_code + ") errMsg(" + error_message + ")");

            if (streamInputTtsEvent == INativeStreamInputTtsCallback.StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SYNTHESIS_STARTED) {
                Log.i("ScenerySpotActivity", "STREAM_INPUT_TTS_EVENT_SYNTHESIS_STARTED");
                speechPlayer.play();
                Log.i("ScenerySpotActivity", "start play");
            } else if (streamInputTtsEvent == INativeStreamInputTtsCallback.StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SENTENCE_SYNTHESIS) {
                Log.i("ScenerySpotActivity", "STREAM_INPUT_TTS_EVENT_SENTENCE_SYNTHESIS:" + timestamp);
            } else if (streamInputTtsEvent == INativeStreamInputTtsCallback.StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SYNTHESIS_COMPLETE
                    || streamInputTtsEvent == INativeStreamInputTtsCallback.StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_TASK_FAILED) {
                // Completion and failure take the same path, so the speech stream is marked
                // finished either way; a failure additionally logs its code and message.
                ttsPlaying = false;
                Log.i("ScenerySpotActivity", "play end");
                speechPlayer.markFinished(true);
                if (streamInputTtsEvent == INativeStreamInputTtsCallback.StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_TASK_FAILED) {
                    String error = "error_code(" + ret_code + ") error_message(" + error_message + ")";
                    Log.e("ScenerySpotActivity", "STREAM_INPUT_TTS_EVENT_TASK_FAILED: " + error);
                }
            } else if (streamInputTtsEvent == INativeStreamInputTtsCallback.StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SENTENCE_BEGIN) {
                Log.i("ScenerySpotActivity", "STREAM_INPUT_TTS_EVENT_SENTENCE_BEGIN:" + message);
            } else if (streamInputTtsEvent == INativeStreamInputTtsCallback.StreamInputTtsEvent.STREAM_INPUT_TTS_EVENT_SENTENCE_END) {
                Log.i("ScenerySpotActivity", "STREAM_INPUT_TTS_EVENT_SENTENCE_END:" + message);
            }
        }
    };

    // 音频焦点改变
    public AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        // Focus changes are ignored; the listener is only the handle used to request focus in
        // initView and abandon it in onDestroy.
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    /**
     * Tracks discovery, connection and pairing of the headset whose address is
     * AppConstants.headsetAddress, and drives the headset dialog through its numbered states.
     */
    @SuppressLint("MissingPermission")
    public final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case BluetoothAdapter.ACTION_DISCOVERY_STARTED: // 开始搜索
                    Log.e("aaa", "开始发现设备=");
                    // A discovery start opens the dialog in state 0 unless the headset is already
                    // found or connected.
                    if (!isFoundDevice && !headsetConnected) {
                        showHeadsetDialog(ScenerySpotClusterActivity.this);
                        bluetoothDialog.setState(0);
                    }
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED: // 结束搜索
                    Log.e("aaa", "结束发现设备=");
                    if (!isFoundDevice) {
                        boolean connected = headsetConnected;
                    }
                    break;
                case BluetoothDevice.ACTION_FOUND: // 发现设备
                    bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Only the address in AppConstants.headsetAddress counts, and discovery stops
                    // at the first match.
                    if (TextUtils.equals(AppConstants.headsetAddress, bluetoothDevice.getAddress())) {
                        bluetoothAdapter.cancelDiscovery(); // 关闭蓝牙搜索
                        bluetoothDialog.setState(1);
                        String tipContent = "发现产品“" + bluetoothDevice.getName() + "”";
                        TextView tipText = bluetoothDialog.statusText;
                        if (tipText != null) {
                            tipText.setText(tipContent);
                        }
                    }
                    break;
                // An ACL connect from the saved headset marks it found and creates the media
                // session; the dialog closes on a connection from any device.
                case BluetoothDevice.ACTION_ACL_CONNECTED: // 已连接
                    bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (TextUtils.equals(AppConstants.headsetAddress, bluetoothDevice.getAddress())) {
                        isFoundDevice = true;
                        onBluetoothConnected(ScenerySpotClusterActivity.this);
                    }
                    if (bluetoothDialog != null && bluetoothDialog.isShowing()) {
                        bluetoothDialog.dismiss();
                    }
                    Log.e("aaa", "与设备连接时=");
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED: // 断开连接
                    // Only the saved headset's ACL disconnect resets the headset state.
                    BluetoothDevice disconnectedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (TextUtils.equals(AppConstants.headsetAddress, disconnectedDevice.getAddress())) {
                        disconnectHeadset(ScenerySpotClusterActivity.this);
                    }
                    Log.e("aaa", "与设备断开连接时=");
                    break;
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED: {
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Bond changes from any device reopen the dialog: state 4 after unpairing and
                    // state 3 after pairing finishes.
                    switch (device.getBondState()) {
                        case BluetoothDevice.BOND_NONE: // 取消配对
                            Log.e("aaa", "取消配对=");
                            showHeadsetDialog(ScenerySpotClusterActivity.this);
                            bluetoothDialog.setState(4);
                            break;
                        case BluetoothDevice.BOND_BONDING: // 正在配对
                            Log.e("aaa", "正在配对=");
                            break;
                        case BluetoothDevice.BOND_BONDED: // 配对结束
                            Log.e("aaa", "配对结束=");
                            showHeadsetDialog(ScenerySpotClusterActivity.this);
                            bluetoothDialog.setState(3);
                            break;
                        default:
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Receives headset button presses through the media session created in onBluetoothConnected.
     */
    public final MediaSession.Callback mediaCallback = new MediaSession.Callback() {
        @Override
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            if (mediaSession != null && mediaButtonEvent != null) {
                if (Intent.ACTION_MEDIA_BUTTON.equals(mediaButtonEvent.getAction())) {
                    KeyEvent event = mediaButtonEvent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    Log.v("ScenerySpotActivity", "SessionCallback event= " + event);
                    // Only key-down events are handled; every key-down returns true, but only play
                    // and pause keys act.
                    if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                        Log.v("ScenerySpotActivity", "getKeyCode= " + event.getKeyCode());
                        int keyCode = event.getKeyCode();
                        if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
                            // If the play dialog activity is on the stack, the press is forwarded
                            // to it as an event; otherwise a voice question starts unless a
                            // recording is already running.
                            if (com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(PlayDialogActivity.class)) {
                                EventBus.getDefault().post(new EventBusMessageEvent("EVENT_MEDIA_BUTTON", null));
                            } else if (!recording) {
                                // Any running AI stream is told to stop, speech stops and the
                                // guide pauses before the prompt sound plays.
                                if (ttsStarted) {
                                    AiChatStream.stopRequested = true;
                                }
                                if (speechPlayer.state == AudioPlayer.PlayState.playing) {
                                    speechPlayer.stop();
                                }
                                if (audioPlayer.isPlaying()) {
                                    audioPlayer.pause();
                                }
                                SoundPlayer.playSound(0);
                                // Recording starts only with permission and when no recorder
                                // exists; without permission the request is shown and this press
                                // is dropped.
                                if (checkRecordPermission() && mediaRecorder == null) {
                                    recording = true;
                                    startRecording();
                                }
                            }
                        }
                        return true;
                    }
                }
                return false;
            }
            Log.v("ScenerySpotActivity", "SessionCallback mSession= " + mediaSession + "mediaIntent= " + mediaButtonEvent);
            return false;
        }
    };

    /**
     * Called when the saved headset connects. The media session is created once and kept active so
     * headset buttons reach mediaCallback, then the headset indicator and label switch to
     * connected.
     */
    public static void onBluetoothConnected(ScenerySpotClusterActivity activity) {
        if (activity.mediaSession == null) {
            activity.mediaSession = new MediaSession(activity, activity.getLocalClassName());
            activity.mediaSession.setCallback(activity.mediaCallback);
            activity.mediaSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS);
            activity.mediaSession.setActive(true);
        }
        activity.headsetConnected = true;
        activity.binding.iconOne.setBackgroundResource(2131165540);
        activity.binding.textThree.setText("已连接");
    }

    /**
     * Creates the headset dialog on first use, shows it if hidden and resets its panels to the
     * plain layout; callers then choose the dialog's state with setState.
     */
    public static void showHeadsetDialog(ScenerySpotClusterActivity activity) {
        if (activity.bluetoothDialog == null) {
            activity.bluetoothDialog = new HeadsetDialog(activity);
            activity.bluetoothDialog.listener = new DemoBluetoothDialogListener(activity);
            activity.bluetoothDialog.setOnDismissListener(new DemoBluetoothDismissListener(activity));
        }
        if (!activity.bluetoothDialog.isShowing()) {
            activity.bluetoothDialog.show();
        }
        HeadsetDialog dialog = activity.bluetoothDialog;
        dialog.closeHidden = true;
        dialog.searchLayout.setVisibility(View.INVISIBLE);
        dialog.failedLayout.setVisibility(View.INVISIBLE);
        dialog.closeImage.setVisibility(View.INVISIBLE);
        dialog.settingsText.setText("完成");
        dialog.loadingIcon.setVisibility(View.INVISIBLE);
    }

    /**
     * Undoes onBluetoothConnected: the media session is released so buttons stop arriving, both
     * connection flags are cleared and the indicator returns to its default text.
     */
    public static void disconnectHeadset(ScenerySpotClusterActivity activity) {
        activity.releaseMediaSession(); // 取消注册物理按键监听
        activity.headsetConnected = false;
        isFoundDevice = false;
        activity.binding.iconOne.setBackgroundResource(2131165541);
        activity.binding.textThree.setText("AI耳机");
    }

    /**
     * Builds everything that needs both the map and the area details; each call appends to
     * spotPoints and fenceVertices, and chatRecords is cleared before the area's chat records are
     * requested.
     */
    public static void loadScenicArea(ScenerySpotClusterActivity activity) {
        // The AI chat context starts as the whole area rather than a spot.
        activity.scenicIdValue = (int) activity.scenicArea.getId();
        activity.scenicIntro = activity.scenicArea.getIntroduction();
        activity.scenicJson = GsonUtils.toJson(activity.scenicArea);
        activity.fromSpot = false;
        activity.chatRecords.clear();
        ApiManager.getInstance().fetchAiChatRecords(activity.scenicIdValue, new DemoSpotAiRecordsListener(activity));
        // Service groups are matched by name; a group present with no entries hides its card, and
        // a group that is absent leaves its list null.
        for (SpotServicesBean service : activity.spotServices) {
            switch (service.getName()) {
                case "景点":
                    activity.spots = service.getSpots();
                    break;
                case "厕所":
                    activity.toiletSpots = service.getSpots();
                    if (activity.toiletSpots.isEmpty()) {
                        activity.binding.cardEight.setVisibility(View.GONE);
                    }
                    break;
                case "新出入口":
                    activity.entranceSpots = service.getSpots();
                    if (activity.entranceSpots.isEmpty()) {
                        activity.binding.clusterCardOne.setVisibility(View.GONE);
                    }
                    break;
                case "服务中心":
                    activity.serviceCenterSpots = service.getSpots();
                    if (activity.serviceCenterSpots.isEmpty()) {
                        activity.binding.cardSix.setVisibility(View.GONE);
                    }
                    break;
                case "停车场":
                    activity.parkingSpots = service.getSpots();
                    if (activity.parkingSpots.isEmpty()) {
                        activity.binding.cardThree.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
        activity.routes = activity.scenicArea.getScenic_routes();
        // The bottom panel background and cards depend on whether routes and service points exist;
        // parking is not counted as a service here.
        boolean noRoutes = activity.routes == null || activity.routes.isEmpty();
        boolean noServices = (activity.toiletSpots == null || activity.toiletSpots.isEmpty())
                && (activity.entranceSpots == null || activity.entranceSpots.isEmpty())
                && (activity.serviceCenterSpots == null || activity.serviceCenterSpots.isEmpty());
        if (noRoutes && noServices) {
            activity.binding.linearTwo.setBackgroundResource(2131165293);
            activity.binding.cardFour.setVisibility(View.GONE);
            activity.binding.panelThree.setVisibility(View.GONE);
            activity.binding.cardSeven.setVisibility(View.GONE);
            activity.binding.plainViewTwo.setVisibility(View.GONE);
        } else if (noServices) {
            activity.binding.linearTwo.setBackgroundResource(2131165292);
            activity.binding.cardSeven.setVisibility(View.GONE);
            activity.binding.plainViewTwo.setVisibility(View.GONE);
        } else if (noRoutes) {
            activity.binding.linearTwo.setBackgroundResource(2131165292);
            activity.binding.cardFour.setVisibility(View.GONE);
            activity.binding.panelThree.setVisibility(View.GONE);
        }
        // spots is iterated without a null check, so the spot group must be present; the service
        // lists are optional.
        for (SpotBean spot : activity.spots) {
            LatLng latLng = new LatLng(spot.getLatitude(), spot.getLongitude());
            activity.spotPoints.add(latLng);
        }
        if (activity.toiletSpots != null) {
            for (SpotBean toiletSpot : activity.toiletSpots) {
                LatLng latLng = new LatLng(toiletSpot.getLatitude(), toiletSpot.getLongitude());
                activity.spotPoints.add(latLng);
            }
        }
        if (activity.serviceCenterSpots != null) {
            for (SpotBean serviceCenterSpot : activity.serviceCenterSpots) {
                LatLng latLng = new LatLng(serviceCenterSpot.getLatitude(), serviceCenterSpot.getLongitude());
                activity.spotPoints.add(latLng);
            }
        }
        if (activity.entranceSpots != null) {
            for (SpotBean entranceSpot : activity.entranceSpots) {
                LatLng latLng = new LatLng(entranceSpot.getLatitude(), entranceSpot.getLongitude());
                activity.spotPoints.add(latLng);
            }
        }
        // The bounds cover spots, toilets, service centres and entrances; parking points are not
        // included.
        activity.boundsCorners = activity.computeBounds(activity.spotPoints);

        // Corners in ring order: ru latitude with ld longitude, then ru with ru, ld with ru, and
        // ld with ld. Containment checks treat these four points as one closed polygon.
        LatLng one = new LatLng(activity.scenicArea.getRu_latitude(), activity.scenicArea.getLd_longitude());
        LatLng two = new LatLng(activity.scenicArea.getRu_latitude(), activity.scenicArea.getRu_longitude());
        LatLng three = new LatLng(activity.scenicArea.getLd_latitude(), activity.scenicArea.getRu_longitude());
        LatLng four = new LatLng(activity.scenicArea.getLd_latitude(), activity.scenicArea.getLd_longitude());
        activity.fenceVertices.add(one);
        activity.fenceVertices.add(two);
        activity.fenceVertices.add(three);
        activity.fenceVertices.add(four);

        MusicPlayer audioPlayer = activity.audioPlayer;
        // timestamp holds the area id of the last item given to audioPlayer. Audio still playing
        // or paused (state 1) for this area is kept, and only the selection and play info are
        // restored; otherwise the area introduction starts.
        if ((audioPlayer.isPlaying() || audioPlayer.state == MusicPlayer.PAUSE) && audioPlayer.timestamp == activity.scenicAreaId) {
            if (audioPlayer.spot != null) {
                int i = 0;
                for (SpotBean spot : activity.spots) {
                    if (spot.getId() == audioPlayer.spot.getId()) {
                        activity.currentSpotIndex = i;
                        activity.spotHistory.add(i);
                        activity.showPlayingInfo(spot.getName(), spot.getLogo());
                        break;
                    }
                    i++;
                }
            } else {
                activity.showPlayingInfo(audioPlayer.subtitle, audioPlayer.title);
            }
            activity.onRestart();
        } else {
            activity.playScenicIntroduction();
        }

        // 添加地理围栏
        activity.setupGeoFence();

        // Without a painted map image the spots are clustered and the view fitted now; with one,
        // the image is loaded as a bitmap into GroundOverlayTarget together with the ld and ru
        // rectangle.
        if (TextUtils.isEmpty(activity.scenicArea.getPainting())) {
            activity.setupClusterManager(false);
            activity.fitMapToBounds();
        } else {
            // 设置游览图
            LatLng latLng1 = new LatLng(activity.scenicArea.getLd_latitude(), activity.scenicArea.getLd_longitude());
            LatLng latLng2 = new LatLng(activity.scenicArea.getRu_latitude(), activity.scenicArea.getRu_longitude());
            LatLngBounds latLngBounds = new LatLngBounds.Builder().include(latLng2).include(latLng1).build();
            com.bumptech.glide.RequestBuilder request = Glide.with(activity).asBitmap().load(activity.scenicArea.getPainting());
            request.into(new GroundOverlayTarget(activity, latLngBounds));
        }

        // The area outline is drawn as a dotted, lightly filled polygon only when outline points
        // exist.
        List<LatLngBean> aoiData = activity.scenicArea.getAoi_data();
        if (aoiData != null && aoiData.size() != 0) {
            ArrayList<LatLng> pointList = new ArrayList<>();
            for (LatLngBean data : aoiData) {
                pointList.add(new LatLng(data.getLatitude(), data.getLongitude()));
            }
            PolygonOptions polygonOptions = new PolygonOptions()
                    .points(pointList)
                    .dottedStroke(true)
                    .dottedStrokeType(PolylineDottedLineType.DOTTED_LINE_CIRCLE_RECTANGLE) // 设置虚线样式
                    .fillColor(0x3331C1FD) // 面填充颜色
                    .stroke(new Stroke(AppUtils.dp2px(activity, 2.0F), 0xFF31C1FD));
            Polygon polygon = (Polygon) activity.baiduMap.addOverlay(polygonOptions);
        }

        // The distance label follows the same metre and kilometre rule as the service popup; for
        // example 850.4 m shows as 850 m and 12,300 m as 12 km.
        LatLng myLoc = new LatLng(activity.latitude, activity.longitude);
        LatLng scenicLoc = new LatLng(activity.scenicArea.getLatitude(), activity.scenicArea.getLongitude());
        LatLng endLoc = new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON).coord(myLoc).convert();
        double distance = DistanceUtil.getDistance(new CoordinateConverter().from(CoordinateConverter.CoordType.COMMON).coord(scenicLoc).convert(), endLoc);
        if (distance < 1000.0) {
            activity.binding.textOne.setText("(" + (int) Math.floor(distance) + "米)");
        } else {
            activity.binding.textOne.setText("(" + (int) Math.floor(distance) / 1000 + "公里)");
        }
    }

    /**
     * Toggles whichever player is active: the guide track when no speech is queued, otherwise the
     * speech player together with the label style and the play button background.
     */
    public static void togglePlayback(ScenerySpotClusterActivity activity) {
        if (activity.speechPlayer.queue.size() < 1) {
            if (activity.audioPlayer.isPlaying()) {
                activity.audioPlayer.pause();
            } else {
                activity.audioPlayer.play();
            }
        } else {
            AudioPlayer speechPlayer = activity.speechPlayer;
            if (speechPlayer.state == AudioPlayer.PlayState.playing) {
                speechPlayer.pause();
                activity.resetSelectedSpotIcon();
                activity.binding.iconFive.setBackgroundResource(2131165619);
            } else {
                speechPlayer.play();
                activity.highlightSelectedSpot();
                activity.binding.iconFive.setBackgroundResource(2131165609);
            }
        }
    }

    /**
     * Hides the loading panel and stops the spinner animation started in initView.
     */
    public static void hideLoading(ScenerySpotClusterActivity activity) {
        activity.binding.panelTwo.setVisibility(View.GONE);
        activity.binding.iconTwo.clearAnimation();
    }

    /**
     * Keeps the label marker above the cluster markers after they are redrawn.
     */
    public static void bringLocationMarkerToTop(ScenerySpotClusterActivity activity) {
        Marker marker = activity.locationMarker;
        if (marker != null) {
            marker.setToTop();
        }
    }

    /**
     * Appends the fetched records to chatRecords as question and answer row pairs, after removing
     * the first row of type 101. The records list is reversed in place first, so fetched [C, B, A]
     * becomes rows for A, then B, then C.
     */
    public static void rebuildChatList(ScenerySpotClusterActivity activity) {
        List<AIChatRecordBean> records = activity.aiWordRecords;
        if (records == null || records.isEmpty()) {
            return;
        }
        Collections.reverse(activity.aiWordRecords);
        // The removal is followed at once by break, so the loop never continues over the changed
        // list.
        for (PlayChatBean playChatBean : activity.chatRecords) {
            if (playChatBean.getViewType() == 101) {
                activity.chatRecords.remove(playChatBean);
                break;
            }
        }
        for (AIChatRecordBean aiChatRecordBean : activity.aiWordRecords) {
            PlayChatBean userChatBean = new PlayChatBean();
            userChatBean.setAsk(aiChatRecordBean.getAsk());
            userChatBean.setViewType(103);
            activity.chatRecords.add(userChatBean);
            PlayChatBean assistantChatBean = new PlayChatBean();
            assistantChatBean.setAnswer(aiChatRecordBean.getAnswer());
            assistantChatBean.setViewType(104);
            activity.chatRecords.add(assistantChatBean);
        }
    }

    /**
     * Stopping synthesis runs on a new thread, so the caller on the main thread does not wait for
     * it.
     */
    public static void stopStreamTtsAsync(ScenerySpotClusterActivity activity) {
        new Thread(new DemoStopTtsRunnable(activity)).start();
    }

    // 计算包含所有点的矩形四个角：左上，右上，左下，右下
    public final LatLng[] computeBounds(List<LatLng> latLngArray) {
        // Takes the minimum and maximum latitude and longitude over the points, then pads each
        // side by 0.001 degrees. Example: latitudes 30.000 to 30.010 and longitudes 120.000 to
        // 120.020 give northwest (30.011, 119.999) and southeast (29.999, 120.021).
        double maxLat = Double.MIN_VALUE;
        double minLat = Double.MAX_VALUE;
        double minLon = Double.MAX_VALUE;
        double maxLon = Double.MIN_VALUE;

        for (LatLng latLng : latLngArray) {
            minLat = Math.min(minLat, latLng.latitude);
            maxLat = Math.max(maxLat, latLng.latitude);
            minLon = Math.min(minLon, latLng.longitude);
            maxLon = Math.max(maxLon, latLng.longitude);
        }

        // 扩大矩形范围，提供一定的空白空间
        minLat -= 0.001;
        maxLat += 0.001;
        minLon -= 0.001;
        maxLon += 0.001;

        LatLng northwest = new LatLng(maxLat, minLon);
        LatLng northeast = new LatLng(maxLat, maxLon);
        LatLng southwest = new LatLng(minLat, minLon);
        LatLng southeast = new LatLng(minLat, maxLon);

        return new LatLng[]{northwest, northeast, southwest, southeast};
    }

    /**
     * Gradient background of the active tab in the spot list popup; createNormalTabBackground
     * gives the plain grey one for the other tab.
     */
    public final Drawable createSelectedTabBackground() {
        return new DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(6.0F)).setGradientAngle(270)
                .setGradientColor(Color.parseColor("#69FEAE"), Color.parseColor("#02C5F7")).build();
    }

    public final Drawable createNormalTabBackground() {
        return new DrawableCreator.Builder().setCornersRadius(SizeUtils.dp2px(6.0F)).setSolidColor(Color.parseColor("#F2F2F2"))
                .build();
    }

    /**
     * The label marker is hidden rather than removed, so createLocationMarker keeps reusing it.
     */
    public final void hideLocationMarker() {
        if (locationMarker != null) {
            locationMarker.setVisible(false); // 隐藏定位标记
        }
    }

    /**
     * Adds one circular fence per spot, labelled with the spot name and sized by the area's fence
     * radius, only when automatic guiding is on and spots exist. The receiver is registered before
     * the pending intent is created.
     */
    public final void setupGeoFence() {
        if (!autoGuideEnabled) return;
        if (spots == null || spots.size() == 0) return;

        // The receiver also listens for connectivity changes, but onReceive acts only on the fence
        // action.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction(GEOFENCE_BROADCAST_ACTION);
        registerReceiver(geoFenceReceiver, intentFilter);

        geoFenceClient = new GeoFenceClient(getApplicationContext());
        geoFenceClient.setActivateAction(1);
        geoFenceClient.setTriggerCount(5, 1, 1);
        geoFenceClient.setStayTime(180);

        geoFenceClient.setGeoFenceListener(new GeoFenceListener() {
            @Override
            public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId) {
                // Error code 7 is logged as success and any other code as failure; nothing is
                // retried.
                if (errorCode == 7) {
                    Log.d("ScenerySpotActivity", "添加围栏成功!!");
                } else {
                    Log.d("ScenerySpotActivity", "添加围栏失败!!");
                }
            }
        });

        // 为景点创建地理围栏
        for (SpotBean spot : spots) {
            DPoint centerPoint = new DPoint(spot.getLatitude(), spot.getLongitude());
            // geoFenceReceiver finds the spot by this custom id, so two spots with the same name
            // resolve to the first. Centres are given as gcj02, the same type the location client
            // requests.
            geoFenceClient.addGeoFence(centerPoint, "gcj02", scenicArea.getFence_radius(), spot.getName());
        }

        // Fence events reach geoFenceReceiver as broadcasts with this action.
        geoFenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
    }

    /**
     * Main-thread event bus handler for messages from the play dialog, route popup and other
     * screens, switched on the message string; null events and empty messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventBusMessageEvent event) {
        if (event == null || TextUtils.isEmpty(event.getmMessage())) return;
        if (TextUtils.equals("EVENT_PLAY_STATE", event.getmMessage())) {
            // The value must be an Integer: 0 pauses the guide and any other value plays it.
            if ((Integer) event.getmValue() == 0) {
                audioPlayer.pause();
            } else {
                audioPlayer.play();
            }
        } else if (TextUtils.equals("EVENT_KEYCODE_MEDIA_NEXT", event.getmMessage())) {
            // 切下一个景点
            refreshMarkers();
            resetSpotIcons(false);
            if (binding.blurIconFour.isSelected()) baiduMap.hideInfoWindow();
            // Next wraps past the last spot: with 5 spots index 4 becomes 0, and -1 (nothing
            // selected) also becomes 0.
            currentSpotIndex = (currentSpotIndex + 1) >= spots.size() ? 0 : currentSpotIndex + 1;
            spotHistory.add(currentSpotIndex);
            selectSpot(currentSpotIndex);
            if (spotAdapter != null) spotAdapter.setSelectedPosition(currentSpotIndex, true);
        } else if (TextUtils.equals("EVENT_KEYCODE_MEDIA_PREVIOUS", event.getmMessage())) {
            // 切上一个景点
            refreshMarkers();
            resetSpotIcons(false);
            if (binding.blurIconFour.isSelected()) baiduMap.hideInfoWindow();
            // Previous wraps below zero to the last spot: with 5 spots index 0 becomes 4, and -1
            // also becomes 4.
            currentSpotIndex = (currentSpotIndex - 1) < 0 ? spots.size() - 1 : currentSpotIndex - 1;
            spotHistory.add(currentSpotIndex);
            selectSpot(currentSpotIndex);
            if (spotAdapter != null) spotAdapter.setSelectedPosition(currentSpotIndex, true);
        } else if (TextUtils.equals("EVENT_PLAY_DIALOG_FINISH", event.getmMessage())) {
            // When the play dialog closes, the AI context and chat records are restored for the
            // area or for the spot it showed, depending on how the dialog was opened.
            if (fromMainWindow) {
                scenicIdValue = (int) scenicArea.getId();
                scenicIntro = scenicArea.getIntroduction();
                fromSpot = false;
                scenicJson = GsonUtils.toJson(scenicArea);
                chatRecords.clear();
                ApiManager.getInstance().fetchAiChatRecords(scenicIdValue, new DemoSpotAiRecordsListener(this));
            } else {
                // currentSpotIndex must be a valid spot index on this path.
                scenicIdValue = spots.get(currentSpotIndex).getId();
                scenicIntro = spots.get(currentSpotIndex).getText_guide();
                fromSpot = true;
                scenicJson = GsonUtils.toJson(spots.get(currentSpotIndex));
                chatRecords.clear();
                ApiManager.getInstance().fetchScenicSpotAiChatRecords(scenicIdValue, new DemoSpotAiRecordsCallback(this));
            }
            // The value must be a Double distance in metres; it is shown with the same metre and
            // kilometre rule as elsewhere.
            double distance = (Double) event.getmValue();
            if (distance < 1000.0) {
                binding.textOne.setText("(" + (int) Math.floor(distance) + "米)");
            } else {
                binding.textOne.setText("(" + (int) Math.floor(distance) / 1000 + "公里)");
            }
            // onRestart is called directly to resync the label, play button, list selection and
            // progress bar with the players.
            onRestart();
        } else if (TextUtils.equals("EVENT_ROUTE_PLANNING", event.getmMessage())) {
            // 路线规划
            SpotBean spotBean = (SpotBean) event.getmValue();
            planWalkingRoute(spotBean);
        } else if (TextUtils.equals("EVENT_ROUTE_POPUP_CLICK_ITEM", event.getmMessage())) {
            // 切换路线: the old route's lines and markers go, the chosen one is drawn
            for (Overlay overlay : routeOverlays) overlay.remove();
            routeOverlays.clear();
            for (Overlay overlay : routeMarkers) overlay.remove();
            routeMarkers.clear();
            for (Polyline polyline : routePolylines) polyline.remove();
            // The event value is an index into routes; the previous route's markers and lines have
            // already been removed, so drawRoute starts from a clean map.
            routeIndex = (Integer) event.getmValue();
            drawRoute(routeIndex);
        } else if (TextUtils.equals("EVENT_MAP_ROUTE", event.getmMessage())) {
            showMapNavigation();
        } else if (TextUtils.equals("EVENT_MEDIA_BUTTON_TO_SA", event.getmMessage())) {
            // Same voice-question start as mediaCallback, for a media button press relayed through
            // the event bus.
            if (com.blankj.utilcode.util.ActivityUtils.isActivityExistsInStack(PlayDialogActivity.class)) {
                EventBus.getDefault().post(new EventBusMessageEvent("EVENT_MEDIA_BUTTON", null));
                return;
            }
            if (!recording) {
                if (ttsStarted) {
                    AiChatStream.stopRequested = true;
                }
                if (speechPlayer.state == AudioPlayer.PlayState.playing) {
                    speechPlayer.stop();
                }
                if (audioPlayer.isPlaying()) {
                    audioPlayer.pause();
                }
                SoundPlayer.playSound(0);
                if (!checkRecordPermission()) {
                    return;
                }
                if (mediaRecorder != null) return;
                recording = true;
                startRecording();
            }
        }
    }

    /**
     * Creates the shared label marker once, hidden, at the given point; later calls return at
     * once, so callers set the position themselves.
     */
    public final void createLocationMarker(LatLng latLng) {
        if (locationMarker != null) return;
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(labelIcon);
        markerOptions.position(latLng); // 定位点标记位置
        markerOptions.visible(false); // 设置标记不可见
        locationMarker = (Marker) baiduMap.addOverlay(markerOptions);
    }

    /**
     * Hides the recording-permission explanation; if the permission was refused, offers a shortcut
     * to the app's settings page.
     */
    public void onRecordPermissionResult(boolean allGranted, List grantedList, List deniedList) {
        binding.recordPermissionLayout.setVisibility(View.GONE);
        if (!allGranted) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("语音需要访问 “录音”，请到 “应用信息 -> 权限” 中授予！");
            builder.setPositiveButton("去手动授权", new OpenSettingsListener(this));
            builder.setNegativeButton("取消", null);
            builder.show();
        }
    }

    /**
     * Clears the first-run flag so the explanation layout is not shown again. A grant while a
     * headset search was requested starts discovery instead of location; otherwise the location
     * layer is enabled and the avatar loaded, which then starts locating.
     */
    public void onLocationPermissionResult(boolean allGranted, List grantedList, List deniedList) {
        kvStore.encode("CACHE_FIRST_LOCATION", false);
        binding.locationPermissionLayout.setVisibility(View.GONE);
        if (allGranted) {
            if (bluetoothScanning) {
                bluetoothAdapter.startDiscovery();
                return;
            }
            baiduMap.setMyLocationEnabled(true);
            baiduMap.setLayerClickable(MapLayer.MAP_LAYER_LOCATION, false);
            loadLocationAvatar();
        } else {
            showLocationPermissionDialog();
        }
    }

    /**
     * Does nothing while the must-visit tab is hidden, which happens when no spot is marked
     * must-visit.
     */
    public void onAllTabClick(View view) {
        if (View.GONE == mustVisitTab.getVisibility()) {
            return;
        }
        allTab.setBackground(createSelectedTabBackground());
        mustVisitTab.setBackground(createNormalTabBackground());
        SpotAdapter adapter = spotAdapter;
        adapter.mustVisitOnly = false;
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the adapter's mustVisitOnly flag and redraws the list; the tab backgrounds swap to show
     * which filter is active.
     */
    public void onMustVisitTabClick(View view) {
        allTab.setBackground(createNormalTabBackground());
        mustVisitTab.setBackground(createSelectedTabBackground());
        SpotAdapter adapter = spotAdapter;
        adapter.mustVisitOnly = true;
        adapter.notifyDataSetChanged();
    }

    // 定位标记使用用户头像，未登录时使用默认图标
    public final void loadLocationAvatar() {
        // For a logged-in user with an avatar, location starts only after the 66 by 66
        // circle-cropped avatar has loaded; in every other case the bundled icon is used and
        // location starts at once.
        if (AppUtils.isLogin()) {
            UserBean user = AppUtils.userInfo;
            if (user != null && !TextUtils.isEmpty(user.getWechat_avatar_url()) && !isFinishing() && !isDestroyed()) {
                com.bumptech.glide.RequestBuilder request = Glide.with(this).asBitmap().load(AppUtils.userInfo.getWechat_avatar_url()).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform());
                request.into(new com.bumptech.glide.request.target.CustomTarget(66, 66) {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                        Bitmap bitmap = (Bitmap) resource;
                        avatarIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
                        startLocation();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
                return;
            }
        }
        avatarIcon = BitmapDescriptorFactory.fromResource(2131165573);
        startLocation();
    }

    /**
     * Configures the location layer with the arrow and the avatar marker, then replaces any
     * previous location client with one that reports a gcj02 position every 1000 ms to a new
     * BaiduLocationListener.
     */
    public final void startLocation() {
        LocationClient.setAgreePrivacy(true);
        arrowIcon = BitmapDescriptorFactory.fromResource(2131165447);
        MyLocationConfiguration configuration = new MyLocationConfiguration.Builder(MyLocationConfiguration.LocationMode.NORMAL, true)
                .setArrow(arrowIcon).setArrowSize(0.65F).setCustomMarker(avatarIcon).setMarkerSize(0.65F).setMarkerRotation(false)
                .setAnimation(false).build();
        baiduMap.setMyLocationConfiguration(configuration);
        try {
            // The old client is stopped first, so a second call does not leave two clients
            // reporting positions.
            if (locationClient != null) {
                locationClient.stop();
            }
            locationClient = new LocationClient(this);
            LocationClientOption option = new LocationClientOption();
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            option.setOpenGps(true);
            // gcj02 is also the coordinate type given to the spot fences.
            option.setCoorType("gcj02");
            option.setScanSpan(1000);
            locationClient.setLocOption(option);
            BaiduLocationListener listener = new BaiduLocationListener();
            locationClient.registerLocationListener(listener);
            locationClient.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 录音电平检测
    public final void runAudioLevelLoop() {
        // Runs on its own thread while recording is true. getMinBufferSize returns bytes, and half
        // of it is the number of 16-bit samples read each time. Each read posts audioLoopTask
        // after voiceDelay; a loud read first removes all pending stops and drops the delay to
        // 1000 ms. Before any speech the stop therefore fires 5000 ms after the first read, and
        // after speech about 1000 ms after the last loud read.
        int bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT) / 2;
        short[] buffer = new short[bufferSize];
        voiceDelay = 5000; // 初始检测延迟时间
        while (recording) {
            AudioRecord record = this.audioRecord;
            int size;
            // Reading under the record's lock, with recording checked again inside it, keeps a
            // read from overlapping stopRecording's stop and release.
            synchronized (record) {
                if (!recording) break;
                size = record.read(buffer, 0, bufferSize); // 返回实际读取的数据量
            }
            if (size > 0) {
                long sum = 0L;
                for (int i = 0; i < size; i++) {
                    sum += Math.abs(buffer[i]);
                }
                // Mean absolute sample value; above 500 counts as speech. Example: samples 600,
                // -800, 100 and -300 average 450, so they do not count.
                double average = (double) sum / size; // 平均电平值
                Log.e("aaa", "" + average);
                if (average > 500.0) {
                    handler.removeCallbacks(audioLoopTask);
                    voiceDelay = 1000; // 检测到说话时减少等待时间
                }
                handler.postDelayed(audioLoopTask, voiceDelay);
            }
        }
    }

    /**
     * Dialog offering to open this app's details settings page after location permission was
     * refused.
     */
    public final void showLocationPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("定位需要访问 “位置”，请到 “应用信息 -> 权限” 中授予！");
        builder.setPositiveButton("去手动授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 跳转到应用详情设置页
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.show();
    }

    /**
     * Detaches the callback before deactivating and releasing, then clears the field so
     * onBluetoothConnected can create a new session.
     */
    public final void releaseMediaSession() {
        if (mediaSession != null) {
            mediaSession.setCallback(null);
            mediaSession.setActive(false);
            mediaSession.release();
            mediaSession = null;
        }
    }

    /**
     * Draws routes[index]: one textured dotted polyline per coordinate segment and a numbered
     * marker for each point that names a spot. routePolylines is cleared without removing lines,
     * so callers remove the previous ones first.
     */
    public final void drawRoute(int index) {
        if (routes == null || routes.size() == 0) return;
        List<CoordinatesBean> newCoordinates = routes.get(index).getNew_coordinates();
        if (newCoordinates == null || newCoordinates.size() == 0) return;
        routePolylines.clear();
        List<LatLng> allPoints = new ArrayList<>();
        // One inflated layout is reused for every spot point; its texts are set before each
        // fromView snapshot, so each marker gets its own image.
        ViewGroup containView = (ViewGroup) LayoutInflater.from(this).inflate(2131427500, null);
        TextView indexTextView = (TextView) containView.findViewById(2131231952);
        TextView nameTextView = (TextView) containView.findViewById(androidx.media.R.id.text);
        routeSpotCount = 0;
        // 添加途经点
        for (CoordinatesBean coordinate : newCoordinates) {
            ArrayList<LatLng> points = new ArrayList<>();
            for (CoordinatesBean pointObj : coordinate.getPoints()) {
                LatLng point = new LatLng(pointObj.getLatitude(), pointObj.getLongtitude());
                points.add(point);
                allPoints.add(point);
                if (pointObj.getScenic_spot() != null) { // 路线中的景点
                    routeSpotCount++;
                    RouteSpotBean scenicSpot = pointObj.getScenic_spot();
                    indexTextView.setText(String.valueOf(scenicSpot.getOrder()));
                    nameTextView.setText(scenicSpot.getName());
                    routePointIcon = BitmapDescriptorFactory.fromView(containView);
                    MarkerOptions markerOptions = new MarkerOptions().position(point).icon(routePointIcon).clickable(true);
                    Marker marker = (Marker) baiduMap.addOverlay(markerOptions);
                    // 关联选定景点
                    for (int spotIndex = 0; spotIndex < spots.size(); spotIndex++) {
                        // Links the marker to the spot with the same id; if none matches, the
                        // marker keeps no extra info and taps on it select nothing.
                        if (spots.get(spotIndex).getId() == scenicSpot.getId()) {
                            Bundle extraInfo = new Bundle();
                            extraInfo.putInt(KEY_SPOT_ID, spots.get(spotIndex).getId());
                            extraInfo.putInt(KEY_SPOT_INDEX, spotIndex);
                            extraInfo.putString(KEY_SPOT_NAME, spots.get(spotIndex).getName());
                            extraInfo.putInt(KEY_ROUTE_SPOT_ORDER, scenicSpot.getOrder());
                            marker.setExtraInfo(extraInfo);
                            break;
                        }
                    }
                    // 清理重复标记
                    boolean repeated = false;
                    for (Marker routeMarker : routeMarkers) {
                        if (routeMarker.getExtraInfo() != null && scenicSpot.getId() == routeMarker.getExtraInfo().getInt(KEY_SPOT_ID)) {
                            marker.remove();
                            repeated = true;
                            break;
                        }
                    }
                    if (!repeated) routeMarkers.add(marker);
                    // The route click listener is installed on the first spot point; a route
                    // without spot points leaves the current listener in place.
                    if (routeSpotCount == 1) { // 首次添加路线中的景点时设置路线标记点击事件
                        baiduMap.setOnMarkerClickListener(routeClickListener);
                    }
                }
            }
            // 根据路线类型选择不同的贴图
            if (TextUtils.equals("轮渡", coordinate.getRoute_type())) {
                routeTexture = BitmapDescriptorFactory.fromResource(2131165679);
            } else if (TextUtils.equals("驾车", coordinate.getRoute_type())) {
                routeTexture = BitmapDescriptorFactory.fromResource(2131165677);
            } else if (TextUtils.equals("缆车", coordinate.getRoute_type())) {
                routeTexture = BitmapDescriptorFactory.fromResource(2131165678);
            } else {
                routeTexture = BitmapDescriptorFactory.fromResource(2131165676);
            }
            PolylineOptions options = new PolylineOptions()
                    .width(AppUtils.dp2px(this, 6.0F))
                    .dottedLine(true)
                    .color(0xFFF51F1F)
                    .customTexture(routeTexture)
                    .clickable(false)
                    .points(points)
                    .lineCapType(PolylineOptions.LineCapType.LineCapRound)
                    .lineJoinType(PolylineOptions.LineJoinType.LineJoinRound);
            Polyline polyline = routePolyline = (Polyline) baiduMap.addOverlay(options);
            routePolylines.add(polyline);
        }

        // 没有途经景点时标记起点和终点
        if (routeSpotCount == 0) {
            routePointIcon = BitmapDescriptorFactory.fromResource(2131165591);
            routeEndIcon = BitmapDescriptorFactory.fromResource(2131165579);
            MarkerOptions startMarkerOptions = new MarkerOptions().position(allPoints.get(0)).icon(routePointIcon).clickable(false);
            MarkerOptions endMarkerOptions = new MarkerOptions().position(allPoints.get(allPoints.size() - 1)).icon(routeEndIcon).clickable(false);
            routeOverlays.add(baiduMap.addOverlay(startMarkerOptions));
            routeOverlays.add(baiduMap.addOverlay(endMarkerOptions));
        }

        // Route markers are lifted above the polylines and any markers added earlier.
        for (Marker marker : routeMarkers) {
            marker.setToTop();
        }
    }

    /**
     * Plans a walking route from the user's position to a spot; the result arrives in
     * routePlanListener, which draws it.
     */
    public final void planWalkingRoute(SpotBean spotBean) {
        // The request happens only when both coarse and fine location are missing.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission();
            return;
        }
        LatLng latLng = new LatLng(latitude, longitude);
        // The user must be inside the fence rectangle built in loadScenicArea.
        if (!SpatialRelationUtil.isPolygonContainsPoint(fenceVertices, latLng)) {
            ToastUtil.show("检测到您当前不在景区内！", Toast.LENGTH_LONG);
            return;
        }
        if (spotBean == null) {
            ToastUtil.show("路线异常", Toast.LENGTH_SHORT);
            return;
        }
        // Any previous search is destroyed before a new one is made, so only one search object
        // holds the result listener.
        if (routeSearch != null) routeSearch.destroy();
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(routePlanListener);
        PlanNode from = PlanNode.withLocation(new LatLng(latitude, longitude));
        PlanNode to = PlanNode.withLocation(new LatLng(spotBean.getLatitude(), spotBean.getLongitude()));
        routeSearch.walkingSearch(new WalkingRoutePlanOption().from(from).to(to));
    }

    /**
     * Re-snapshots the cluster manager's markers and lifts them; on the route tab it also lifts
     * the route markers and hides cluster and item markers for spots on the current route, so the
     * numbered route markers show in their place.
     */
    public final void refreshMarkers() {
        if (clusterManager == null) return;
        clusterMarkers.clear();
        clusterMarkers.addAll(clusterManager.clusterLayer.getMarkers());
        spotMarkers.clear();
        spotMarkers.addAll(clusterManager.itemLayer.getMarkers());
        for (Marker marker : clusterMarkers) {
            marker.setToTop();
        }
        for (Marker marker : spotMarkers) {
            marker.setToTop();
        }
        if (binding.blurIconThree.isSelected()) {
            for (Marker marker : routeMarkers) {
                marker.setToTop();
            }
            for (Overlay overlay : routeOverlays) {
                ((Marker) overlay).setToTop();
            }
            // The route at routeIndex must exist whenever the route tab is selected; route points
            // without a spot are skipped.
            List<CoordinatesBean> coordinates = routes.get(routeIndex).getCoordinates();
            if (coordinates == null || coordinates.size() == 0) return;
            for (CoordinatesBean bean : coordinates) {
                if (bean.getScenic_spot() == null) continue;
                // 隐藏路线中已显示的景点
                for (Marker marker : clusterMarkers) {
                    if (marker.getExtraInfo() != null && marker.getExtraInfo().getInt(KEY_SPOT_ID) == bean.getScenic_spot().getId()) {
                        marker.setVisible(false);
                    }
                }
                for (Marker marker : spotMarkers) {
                    if (marker.getExtraInfo() != null && marker.getExtraInfo().getInt(KEY_SPOT_ID) == bean.getScenic_spot().getId()) {
                        marker.setVisible(false);
                    }
                }
            }
        }
    }

    /**
     * Restores the normal icon of the selected spot's cluster and route markers and hides the
     * label. Icons change only when a spot is selected and the spot, route or area tab is active;
     * passing true also clears the selection.
     */
    public final void resetSpotIcons(boolean fromBottomNav) {
        hideLocationMarker(); // 隐藏定位标记
        if (currentSpotIndex != -1 && (binding.blurIconFour.isSelected() || binding.blurIconThree.isSelected() || binding.blurIconOne.isSelected())) {
            for (Marker marker : clusterMarkers) {
                if (currentSpotIndex != marker.getExtraInfo().getInt(KEY_SPOT_INDEX)) continue;
                // Must-visit spots get the badge variant of the cluster icon; the offset is reset
                // to 0 in either case.
                BadgeClusterIcon badgeClusterIcon = new BadgeClusterIcon(this);
                if (spots.get(currentSpotIndex).isMust_visit()) {
                    spotIcon = BitmapDescriptorFactory.fromBitmap(badgeClusterIcon.makeBitmap(spots.get(currentSpotIndex).getName(), true));
                } else {
                    spotIcon = BitmapDescriptorFactory.fromBitmap(badgeClusterIcon.makeBitmap(spots.get(currentSpotIndex).getName(), false));
                }
                marker.setIcon(spotIcon);
                marker.setYOffset(0);
                break;
            }
            for (Marker marker : routeMarkers) {
                if (marker.getExtraInfo() == null) continue;
                if (currentSpotIndex == marker.getExtraInfo().getInt(KEY_SPOT_INDEX)) {
                    // The route marker's numbered icon is rebuilt from a fresh layout with a
                    // different background, using the order and name stored in its extras.
                    ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(this).inflate(2131427500, null);
                    viewGroup.setBackgroundResource(2131165584);
                    TextView textView = (TextView) viewGroup.findViewById(2131231952);
                    TextView textView2 = (TextView) viewGroup.findViewById(androidx.media.R.id.text);
                    textView.setText(String.valueOf(marker.getExtraInfo().getInt(KEY_ROUTE_SPOT_ORDER)));
                    textView2.setText(marker.getExtraInfo().getString(KEY_SPOT_NAME));
                    spotIcon = BitmapDescriptorFactory.fromView(viewGroup);
                    marker.setIcon(spotIcon);
                    marker.setYOffset(0);
                    break;
                }
            }
        }

        if (fromBottomNav) currentSpotIndex = -1;
    }

    /**
     * Paused state: the selected spot's marker gets a name tag, in route style for route markers.
     * Route markers are checked after cluster markers, so a spot present in both ends with the
     * route-style tag.
     */
    public final void resetSelectedSpotIcon() {
        if (currentSpotIndex == -1 || (!binding.blurIconFour.isSelected() && !binding.blurIconThree.isSelected() && !binding.blurIconOne.isSelected())) return;
        for (Marker marker : clusterMarkers) {
            if (currentSpotIndex == marker.getExtraInfo().getInt(KEY_SPOT_INDEX)) {
                showNameTag(marker.getPosition(), false);
                break;
            }
        }
        for (Marker marker : routeMarkers) {
            if (marker.getExtraInfo() == null) continue;
            if (currentSpotIndex == marker.getExtraInfo().getInt(KEY_SPOT_INDEX)) {
                showNameTag(marker.getPosition(), true);
                return;
            }
        }
    }

    /**
     * Playing state: the selected spot gets the bubble label at the spot's own coordinates; as
     * above, a route marker for the same spot takes precedence.
     */
    public final void highlightSelectedSpot() {
        if (currentSpotIndex == -1 || (!binding.blurIconFour.isSelected() && !binding.blurIconThree.isSelected() && !binding.blurIconOne.isSelected())) return;
        for (Marker marker : clusterMarkers) {
            if (currentSpotIndex == marker.getExtraInfo().getInt(KEY_SPOT_INDEX)) {
                LatLng position = new LatLng(spots.get(currentSpotIndex).getLatitude(), spots.get(currentSpotIndex).getLongitude());
                showSpotInfoLabel(spots.get(currentSpotIndex).getName(), position, false);
                break;
            }
        }
        for (Marker marker : routeMarkers) {
            if (marker.getExtraInfo() == null) continue;
            if (currentSpotIndex == marker.getExtraInfo().getInt(KEY_SPOT_INDEX)) {
                LatLng position = new LatLng(spots.get(currentSpotIndex).getLatitude(), spots.get(currentSpotIndex).getLongitude());
                showSpotInfoLabel(spots.get(currentSpotIndex).getName(), position, true);
                return;
            }
        }
    }

    /**
     * Updates the now-playing name and round image; the image is skipped once the activity is
     * finishing or destroyed.
     */
    public final void showPlayingInfo(String name, String imageUrl) {
        binding.textTen.setText(name);
        if (!isFinishing() && !isDestroyed()) {
            Glide.with(this).load(imageUrl).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(binding.iconSix);
        }
    }

    // 移动到景区视图
    public final void fitMapToBounds() {
        // The bounds are computed on demand if loadScenicArea has not set them.
        if (boundsCorners == null || boundsCorners.length == 0) {
            boundsCorners = computeBounds(spotPoints);
        }
        // The bounds span the southwest and northeast corners, elements 2 and 1 of boundsCorners,
        // with padding of 1, 100, 65 and 1 dp passed to the map.
        LatLngBounds bounds = new LatLngBounds.Builder().include(boundsCorners[2]).include(boundsCorners[1]).build();
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(bounds, SizeUtils.dp2px(1.0F), SizeUtils.dp2px(100.0F), SizeUtils.dp2px(65.0F), SizeUtils.dp2px(1.0F)));
        float originalZoom = baiduMap.getMapStatus().zoom;
        // The zoom range becomes 21 at most and the rounded fitted zoom at least, so the user
        // cannot zoom out past the area; a fitted zoom of 15.4 gives a minimum of 15, which also
        // limits the zoom-out step that follows.
        baiduMap.setMaxAndMinZoomLevel(21.0F, Math.round(baiduMap.getMapStatus().zoom));
        baiduMap.setMapStatus(MapStatusUpdateFactory.zoomOut());
        LatLng currentCenter = baiduMap.getMapStatus().target;
        float finalZoom = baiduMap.getMapStatus().zoom;
        float zoomDiff = baiduMap.getMapStatus().zoom;
    }

    /**
     * Animates to bounds recomputed from spotPoints, with padding only along the bottom edge.
     */
    public final void animateToBounds(int padding) {
        LatLng[] bounds = computeBounds(spotPoints);
        LatLngBounds latLngBounds = new LatLngBounds.Builder().include(bounds[2]).include(bounds[1]).build();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(latLngBounds, 0, 0, 0, padding));
    }

    /**
     * Loads the area's introduction audio unless it is already loaded for this area with player
     * state 0 or 1 and no spot. The player's metadata fields are set before loading so restore
     * code can recognise the area track later.
     */
    public final void playScenicIntroduction() {
        int state = audioPlayer.state;
        if (state == 1 || state == 0) {
            if (audioPlayer.spot == null && audioPlayer.timestamp == scenicAreaId) {
                return;
            }
        }
        binding.textTen.setText(scenicArea.getName());
        if (!isFinishing() && !isDestroyed()) {
            Glide.with(this).load(scenicArea.getCover_url()).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(binding.iconSix);
        }
        audioPlayer.timestamp = scenicAreaId;
        audioPlayer.subtitle = scenicArea.getName();
        audioPlayer.title = scenicArea.getCover_url();
        audioPlayer.spot = null;
        audioPlayer.stop();
        audioPlayer.load(scenicArea.getIntroduction_audio());
    }

    /**
     * Makes spots[index] the current track: shows its name and logo, tags the player with this
     * area and the spot, stops the current track and loads the spot's audio guide; index must be
     * valid in spots.
     */
    public final void selectSpot(int index) {
        SpotBean spotBean = spots.get(index);
        binding.textTen.setText(spotBean.getName());
        Glide.with(this).load(spotBean.getLogo()).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform()).into(binding.iconSix);
        audioPlayer.timestamp = scenicAreaId;
        audioPlayer.subtitle = scenicArea.getName();
        audioPlayer.title = scenicArea.getCover_url();
        // A non-null spot marks the track as a spot guide; loadScenicArea uses it to restore the
        // selection.
        audioPlayer.spot = spotBean;
        audioPlayer.stop();
        audioPlayer.load(spotBean.getAudio_guide());
    }

    /**
     * Navigation popup for the area's own coordinates and name, created once and reused; its
     * fields are set after it is shown.
     */
    public final void showMapNavigation() {
        if (routePopup == null) {
            routePopup = new MapNavigationPopup(this);
        }
        routePopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
        routePopup.latitude = scenicArea.getLatitude();
        routePopup.longitude = scenicArea.getLongitude();
        routePopup.address = scenicArea.getName();
    }

    /**
     * Opens the play dialog for the whole area, passing location and speech credentials in the
     * bundle and the spots and area as a sticky event; the AI conversation id is reset.
     */
    public final void openScenicPlayDialog() {
        fromMainWindow = true;
        Bundle bundle = new Bundle();
        bundle.putDouble("KEY_LATITUDE", latitude);
        bundle.putDouble("KEY_LONGITUDE", longitude);
        bundle.putSerializable("KEY_ALI_STS", aliSts);
        bundle.putBoolean("KEY_FROM_MAIN_WINDOW", fromMainWindow);
        EventBus.getDefault().postSticky(new EventBusMessageEvent("EVENT_SCENIC_AREA", spots, scenicArea));
        startActivity(PlayDialogActivity.class, bundle);
        AiChatStream.conversationId = "";
    }

    /**
     * Opens the play dialog for one spot; fromMainWindow false makes the dialog-finish event
     * restore that spot's chat context.
     */
    public final void openSpotPlayDialog(int index) {
        fromMainWindow = false;
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_SPOT", spots.get(index));
        bundle.putDouble("KEY_LATITUDE", latitude);
        bundle.putDouble("KEY_LONGITUDE", longitude);
        bundle.putSerializable("KEY_ALI_STS", aliSts);
        EventBus.getDefault().postSticky(new EventBusMessageEvent("EVENT_SCENIC_AREA", spots));
        startActivity(PlayDialogActivity.class, bundle);
        AiChatStream.conversationId = "";
    }

    /**
     * Two captures start from the microphone at once: MediaRecorder writes the file, and
     * AudioRecord only feeds the level detector. recordSeconds restarts at zero, and the counter
     * task runs now and then once a second.
     */
    public final void startRecording() {
        try {
            recordSeconds = 0;
            recordTimer = new Timer();
            recordTimer.schedule(new DemoSpotCounterTask(this), 0L, 1000L);
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            String directory = getFilesDir() + "/recorder";
            // recordCounter gives each file a new name: recorder_1.m4a, then recorder_2.m4a, and
            // so on.
            recordCounter++;
            String fileName = "recorder_" + recordCounter + ".m4a";
            recordPath = new File(directory, fileName).getAbsolutePath();
            mediaRecorder.setOutputFile(recordPath);
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException e) {
            e.printStackTrace();
            mediaRecorder.release();
            mediaRecorder = null;
            recordTimer.cancel();
            recording = false;
            return;
        }
        // 开始采集数据，用于检测电平
        int bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        audioRecord.startRecording();
        // recording is set again just before the level thread starts, because that loop exits as
        // soon as it reads false.
        recording = true;
        new Thread(this::runAudioLevelLoop).start();
    }

    /**
     * Ends a recording once: the flag check makes a repeated call, such as a stop task that runs
     * late, return early. The end sound tells whether speech was heard.
     */
    public final void stopRecording() {
        if (!recording) return;
        if (voiceDelay == 1000) {
            SoundPlayer.playSound(3);
        } else {
            SoundPlayer.playSound(4);
        }
        recording = false;
        handler.removeCallbacks(audioLoopTask);
        if (mediaRecorder != null) {
            // With a recorder present, DemoRestartRunnable runs 300 ms later on the calling
            // thread's looper.
            new Handler().postDelayed(new DemoRestartRunnable(this, true), 300L);
        }
        // Locks the same object the level loop holds while reading, so a read cannot run during
        // stop and release.
        synchronized (audioRecord) {
            audioRecord.stop();
            audioRecord.release();
        }
    }

    /**
     * Registers for events, reads the auto-guide setting, requests the area details and speech
     * credentials, and makes sure the recordings folder exists; the area id falls back to 2343
     * when the intent has none.
     */
    @Override
    public void initPresenter() {
        StatusBarHelper.setTransparentStatusBar(this, 2131034436, true);
        StatusBarHelper.applyStatusBarStyle(this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        kvStore = MMKV.defaultMMKV();
        autoGuideEnabled = kvStore.decodeBool("CACHE_AUDIO_AUTO", true);
        // 景区ID,获取景区信息
        scenicAreaId = getIntent().getLongExtra(KEY_SCENIC_AREA_ID, 2343L);
        ApiManager.getInstance().fetchAreaDetails(scenicAreaId, new DemoSecretCallback(this));
        ApiManager.getInstance().fetchAliSts(new DemoAliStsCallback(this));
        File file = new File(getFilesDir() + "/recorder");
        if (!file.exists()) {
            file.mkdirs(); // 创建文件夹
        }
    }

    /**
     * Sets up the map without POIs, zoom and scale controls, tilt, rotation or fling, creates the
     * players and registers the Bluetooth receiver, then checks for the paired headset and asks
     * for location permission. The spinner shown here is hidden by the first cluster animation.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void initView() {
        // On three listed manufacturers, a non-zero VIP state from version control hides the title
        // text.
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER) || "oppo".equalsIgnoreCase(Build.MANUFACTURER) || "vivo".equalsIgnoreCase(Build.MANUFACTURER)) {
            VersionControlBean versionControl = AppUtils.versionControl;
            if (versionControl != null && versionControl.getVip_state() != 0) {
                binding.titleText.setVisibility(View.GONE);
            }
        }
        sensorListener = new SensorHeadingListener();
        // 获取地图控件引用
        mapView = binding.mapView;
        baiduMap = mapView.getMap();
        uiSettings = baiduMap.getUiSettings();
        baiduMap.showMapPoi(false);
        mapView.showZoomControls(false); // 缩放按钮
        mapView.showScaleControl(false); // 标尺
        // 关闭俯视手势
        uiSettings.setOverlookingGesturesEnabled(false);
        // 关闭旋转手势
        uiSettings.setRotateGesturesEnabled(false);
        // 关闭惯性滑动
        uiSettings.setFlingEnable(false);

        OverlayUtil.setOverlayUpgrade(true);

        // 添加地图加载完成监听
        baiduMap.setOnMapLoadedCallback(mapLoadedCallback);

        baiduMap.setOnMyLocationClickListener(null);

        // 设置点标记拖拽监听
        baiduMap.setOnMarkerDragListener(this);

        audioPlayer = MusicPlayer.getInstance();
        speechPlayer = AudioPlayer.getInstance();
        chatRecords = new ArrayList<>();
        binding.blurIconFour.setSelected(true); // 选中景点

        // 注册广播
        IntentFilter bluetoothFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND); // 设备发现
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED); // 开始搜索
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED); // 结束搜索
        bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED); // 已连接
        bluetoothFilter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED); // 未连接
        bluetoothFilter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED); // 配对状态改变
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED); // 搜索模式改变
        bluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED); // 蓝牙状态改变
        registerReceiver(bluetoothReceiver, bluetoothFilter);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // For the paired saved headset, a profile proxy is requested for A2DP when that profile is
        // connected, else for HEADSET when that one is connected, else for A2DP; for example A2DP
        // off and HEADSET on picks HEADSET.
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            // 得到所有的配对设备
            Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
            if (bondedDevices.size() > 0) {
                for (BluetoothDevice device : bondedDevices) {
                    if (TextUtils.equals(AppConstants.headsetAddress, device.getAddress())) {
                        int profile = BluetoothProfile.A2DP;
                        int a2dpState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
                        int headsetState = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                        int connectedState = a2dpState;
                        if (a2dpState != BluetoothProfile.STATE_CONNECTED) {
                            if (headsetState == BluetoothProfile.STATE_CONNECTED) {
                                connectedState = headsetState;
                            } else {
                                connectedState = -1;
                            }
                        }
                        if (connectedState != -1) {
                            profile = a2dpState == BluetoothProfile.STATE_CONNECTED ? BluetoothProfile.A2DP : BluetoothProfile.HEADSET;
                        }
                        bluetoothAdapter.getProfileProxy(this, new DemoBluetoothServiceListener(this), profile);
                    }
                }
            }
        }
        // Cleared so the permission result starts location rather than a Bluetooth search.
        bluetoothScanning = false;
        requestLocationPermission();

        binding.panelTwo.setVisibility(View.VISIBLE);
        RotateAnimation rotateAnimation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        rotateAnimation.setDuration(500L);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        binding.iconTwo.setAnimation(rotateAnimation);
        binding.iconFour.setOnClickListener(this);
        binding.cardFive.setOnClickListener(this);
        binding.cardFour.setOnClickListener(this);
        binding.cardEight.setOnClickListener(this);
        binding.clusterCardOne.setOnClickListener(this);
        binding.cardSix.setOnClickListener(this);
        binding.cardSeven.setOnClickListener(this);
        binding.cardThree.setOnClickListener(this);
        binding.cardTwo.setOnClickListener(this);
        binding.iconTen.setOnClickListener(this);
        binding.iconFive.setOnClickListener(this);
        binding.textEight.setOnClickListener(this);
        binding.textOne.setOnClickListener(this);
        binding.iconThree.setOnClickListener(this);
        binding.rootLayout.setOnClickListener(this);
        binding.panelOne.setOnClickListener(this);
        binding.iconOne.setOnClickListener(this);
        binding.textThree.setOnClickListener(this);
    }

    /**
     * Returns whether the text parses as a JSON object; any parse failure returns false.
     */
    public boolean isJsonValid(String json) {
        try {
            new JSONObject(json);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Dispatches clicks by view id; the tab group below tears down the current map layer before
     * building the chosen one.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131230988: { // 景区海报
                ScenicAreaBean scenicAreaBean = scenicArea;
                if (scenicAreaBean == null) return;
                // Without a selected spot the area's play dialog opens; otherwise the selected
                // spot's dialog opens, provided its index is still within spots.
                if (currentSpotIndex == -1) {
                    audioPlayer.title = scenicAreaBean.getCover_url();
                    openScenicPlayDialog();
                    break;
                }
                if (currentSpotIndex < spots.size()) {
                    openSpotPlayDialog(currentSpotIndex);
                }
                break;
            }
            case 2131231231:
            case 2131231337:
            case 2131231912: // AI耳机
                // Without a connected headset, Bluetooth must be on; the search itself starts in
                // onLocationPermissionResult once location permission is granted, because
                // bluetoothScanning is set here.
                if (!headsetConnected) {
                    if (!bluetoothAdapter.isEnabled()) {
                        ConfirmDialog confirmDialog = new ConfirmDialog(this);
                        confirmDialog.show();
                        // 跳转到系统蓝牙开启页面
                        confirmDialog.listener = () -> startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1002);
                        break;
                    }
                    bluetoothScanning = true;
                    requestLocationPermission();
                    break;
                }
                startActivity(HeadsetSettingActivity.class);
                break;
            case 2131231245: { // 定位
                LatLng latLng = new LatLng(latitude, longitude);
                // Outside the area rectangle the map fits the whole area; inside it, the next
                // position report recentres the map on the user.
                if (!SpatialRelationUtil.isPolygonContainsPoint(fenceVertices, latLng)) {
                    fitMapToBounds();
                    break;
                }
                centerOnLocation = true;
                break;
            }
            case 2131231249: { // 自动播放设置
                FilterPopupWindow filterPopupWindow = new FilterPopupWindow(this, autoGuideEnabled);
                filterPopupWindow.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                filterPopupWindow.setBtnClickListener(new DemoClusterSwitchListener(this));
                break;
            }
            case 2131231256: { // 播放按钮
                // Order of precedence: a playing guide pauses, playing speech pauses, paused
                // speech resumes, and only otherwise does the guide start.
                if (audioPlayer.isPlaying()) {
                    audioPlayer.pause();
                    break;
                }
                AudioPlayer.PlayState state = speechPlayer.state;
                if (state == AudioPlayer.PlayState.playing) {
                    speechPlayer.pause();
                    binding.iconFive.setBackgroundResource(2131165619);
                    resetSelectedSpotIcon();
                    break;
                }
                if (state == AudioPlayer.PlayState.pause) {
                    speechPlayer.play();
                    binding.iconFive.setBackgroundResource(2131165609);
                    highlightSelectedSpot();
                    break;
                }
                audioPlayer.play();
                break;
            }
            case 2131231336:
            case 2131231348:
            case 2131231356:
            case 2131231359:
            case 2131231364:
            case 2131231365:
            case 2131231366: {
                int viewId = v.getId();
                // Tapping the route tab again while it is selected skips the teardown, so only the
                // route dialog reappears.
                if (viewId != 2131231356 || !binding.blurIconThree.isSelected()) {
                    binding.blurIconFour.setSelected(false);
                    binding.blurIconThree.setSelected(false);
                    binding.blurIconSeven.setSelected(false);
                    binding.blurImage.setSelected(false);
                    binding.blurIconFive.setSelected(false);
                    binding.blurIconSix.setSelected(false);
                    binding.blurIconTwo.setSelected(false);
                    binding.blurIconOne.setSelected(false);
                    binding.viewFive.setVisibility(View.INVISIBLE);
                    binding.viewFour.setVisibility(View.INVISIBLE);
                    binding.viewEight.setVisibility(View.INVISIBLE);
                    binding.viewOne.setVisibility(View.INVISIBLE);
                    binding.viewSix.setVisibility(View.INVISIBLE);
                    binding.viewSeven.setVisibility(View.INVISIBLE);
                    binding.viewThree.setVisibility(View.INVISIBLE);
                    binding.viewTwo.setVisibility(View.INVISIBLE);
                    // 清除标记
                    refreshMarkers();
                    for (Marker marker : clusterMarkers) {
                        marker.remove();
                    }
                    clusterMarkers.clear();
                    for (Marker marker : spotMarkers) {
                        marker.remove();
                    }
                    spotMarkers.clear();
                    if (clusterManager != null) {
                        clusterManager.clearItems();
                        clusterManager.clusterLayer.clear();
                        clusterManager.itemLayer.clear();
                        // The manager is dropped here; setupClusterManager builds a new one.
                        clusterManager = null;
                    }
                    for (Overlay overlay : routeOverlays) {
                        overlay.remove();
                    }
                    routeOverlays.clear();
                    for (Overlay overlay : routeMarkers) {
                        overlay.remove();
                    }
                    routeMarkers.clear();
                    if (routeOverlay != null) routeOverlay.removeOverlays();
                    for (Polyline polyline : routePolylines) {
                        polyline.remove();
                    }
                    if (routePolyline != null) routePolyline.remove();
                    // The map stops forwarding status changes to the discarded cluster manager.
                    baiduMap.setOnMapStatusChangeListener(null);
                    baiduMap.hideInfoWindow();
                }
                switch (viewId) {
                    case 2131231336: // 入口
                        binding.blurImage.setSelected(true);
                        binding.textTwo.setTextColor(Color.parseColor("#000000"));
                        binding.viewOne.setVisibility(View.VISIBLE);
                        showEntrances();
                        break;
                    case 2131231348: // 停车场
                        binding.blurIconTwo.setSelected(true);
                        binding.textFive.setTextColor(Color.parseColor("#000000"));
                        binding.viewThree.setVisibility(View.VISIBLE);
                        // Parking markers show their name in an info window and are not clickable,
                        // so the marker click listener is not changed here.
                        if (parkingSpots != null && parkingSpots.size() != 0) {
                            routeTexture = BitmapDescriptorFactory.fromResource(2131165582);
                            for (SpotBean bean : parkingSpots) {
                                LatLng latLng = new LatLng(bean.getLatitude(), bean.getLongitude());
                                TextView textView = (TextView) LayoutInflater.from(this).inflate(2131427501, null, false);
                                textView.setText(bean.getName());
                                InfoWindow infoWindow = new InfoWindow(textView, latLng, SizeUtils.dp2px(20.0F));
                                MarkerOptions markerOptions = new MarkerOptions().position(latLng).infoWindow(infoWindow).icon(routeTexture).clickable(false);
                                routeOverlays.add(baiduMap.addOverlay(markerOptions));
                            }
                        }
                        break;
                    case 2131231356: // 路线
                        // Spot clicks are dropped here; drawRoute installs the route click
                        // listener when the route has spot points, and setupClusterManager
                        // installs spot clicks otherwise.
                        baiduMap.removeMarkerClickListener(spotClickListener);
                        // The zoom and centre are saved, and setupClusterManager restores the zoom.
                        savedZoom = baiduMap.getMapStatus().zoom;
                        savedCenter = baiduMap.getMapStatus().target;
                        // The label marker is shown again if a spot is selected and the guide or
                        // speech is playing.
                        if (currentSpotIndex != -1 && (audioPlayer.isPlaying() || speechPlayer.state == AudioPlayer.PlayState.playing)) {
                            if (locationMarker != null) locationMarker.setVisible(true);
                        }
                        // The route chooser opens and the bottom layout hides while it shows.
                        if (routes != null) {
                            if (routeDialog == null) {
                                routeDialog = new Route2Dialog(this, routes);
                                routeDialog.setRouteClickListener(new RouteDialogListener(this));
                                routeDialog.setOnDismissListener(new DemoSpotDismissListener(this));
                            }
                            if (!routeDialog.isShowing()) {
                                routeDialog.show();
                                binding.rootLayout.setVisibility(View.GONE);
                            }
                        }
                        // When the route tab was already selected, the drawn route and clusters
                        // stay as they are.
                        if (binding.blurIconThree.isSelected()) {
                            break;
                        }
                        binding.blurIconThree.setSelected(true);
                        binding.viewFour.setVisibility(View.VISIBLE);
                        // The route is drawn first so routeSpotCount is current when
                        // setupClusterManager decides which click listener to install.
                        drawRoute(routeIndex);
                        setupClusterManager(true);
                        break;
                    case 2131231359: // 景点
                        binding.blurIconFour.setSelected(true);
                        binding.viewFive.setVisibility(View.VISIBLE);
                        savedZoom = baiduMap.getMapStatus().zoom;
                        savedCenter = baiduMap.getMapStatus().target;
                        baiduMap.removeMarkerClickListener(routeClickListener); // 取消路线点击事件
                        if (currentSpotIndex != -1 && (audioPlayer.isPlaying() || speechPlayer.state == AudioPlayer.PlayState.playing)) {
                            if (locationMarker != null) locationMarker.setVisible(true);
                        }
                        setupClusterManager(false);
                        break;
                    case 2131231364: // 服务中心
                        binding.blurIconFive.setSelected(true);
                        binding.textEleven.setTextColor(Color.parseColor("#000000"));
                        binding.viewSix.setVisibility(View.VISIBLE);
                        showServiceCenters();
                        break;
                    case 2131231365: // 全部服务
                        binding.blurIconSix.setSelected(true);
                        binding.viewSeven.setVisibility(View.VISIBLE);
                        hideLocationMarker();
                        showToilets();
                        showEntrances();
                        showServiceCenters();
                        break;
                    case 2131231366: // 厕所
                        binding.blurIconSeven.setSelected(true);
                        binding.textThirteen.setTextColor(Color.parseColor("#000000"));
                        binding.viewEight.setVisibility(View.VISIBLE);
                        showToilets();
                        break;
                    default:
                        break;
                }
                break;
            }
            case 2131231347: {
                ScenicAreaBean scenicAreaBean = scenicArea;
                if (scenicAreaBean == null) return;
                binding.blurIconOne.setSelected(true);
                audioPlayer.title = scenicAreaBean.getCover_url();
                openScenicPlayDialog();
                // resetSpotIcons(true) clears currentSpotIndex before the introduction is loaded,
                // so later restore code sees no spot selected.
                resetSpotIcons(true);
                playScenicIntroduction();
                hideLocationMarker();
                break;
            }
            case 2131231893:
            case 2131231984: { // 导航
                if (scenicArea == null) return;
                // A null player spot means the area track is loaded, so navigation targets the
                // area through the map popup; otherwise a walking route to the selected spot is
                // planned.
                if (audioPlayer.spot == null) {
                    showMapNavigation();
                    break;
                }
                if (currentSpotIndex != -1 && currentSpotIndex < spots.size()) {
                    planWalkingRoute(spots.get(currentSpotIndex));
                }
                break;
            }
            case 2131231900:
                EventBus.getDefault().postSticky(new EventBusMessageEvent("EVENT_SPOT_LIST", spots));
                startActivity(RectifyActivity.class);
                break;
            case 2131232003: { // 景点列表
                if (scenicArea == null) {
                    break;
                }
                // The spot list popup is built once; later clicks only show it again, so its
                // counts and adapter reflect spots at the first open.
                if (filterPopup == null) {
                    popupView = LayoutInflater.from(this).inflate(2131427587, null);
                    filterPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(404.0F), true);
                    filterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    filterPopup.setOutsideTouchable(true);
                    filterPopup.setTouchable(true);
                    // 添加退出/进入动画
                    filterPopup.setAnimationStyle(2131755783);
                    popupTitle = (TextView) popupView.findViewById(2131231943);
                    allTab = (TextView) popupView.findViewById(2131231861);
                    mustVisitTab = (TextView) popupView.findViewById(2131231942);
                    spotList = (RecyclerView) popupView.findViewById(2131231586);
                    // 关闭按钮
                    popupView.findViewById(2131231219).setOnClickListener(view -> filterPopup.dismiss());
                    allTab.setOnClickListener(this::onAllTabClick);
                    mustVisitTab.setOnClickListener(this::onMustVisitTabClick);
                    filterPopup.setOnDismissListener(new DemoSpotPopupDismissListener(this));
                    int count = 0;
                    for (SpotBean spot : spots) {
                        if (spot.isMust_visit()) {
                            count++;
                        }
                    }
                    if (count == 0) {
                        mustVisitTab.setVisibility(View.GONE);
                    }
                    popupTitle.setText(scenicArea.getName() + "（" + spots.size() + "）");
                    allTab.setText("全部(" + spots.size() + ")");
                    mustVisitTab.setText("必打卡(" + count + ")");
                    spotAdapter = new SpotAdapter(spots);
                    // The adapter starts with the current selection, marked as playing if the
                    // guide is playing.
                    spotAdapter.setSelectedPosition(currentSpotIndex, audioPlayer.isPlaying());
                    spotList.setLayoutManager(new LinearLayoutManager(this));
                    spotList.setAdapter(spotAdapter);
                    spotAdapter.setOnItemClickListener(new DemoSpotItemClickListener(this));
                }
                filterPopup.showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
                break;
            }
            default:
                break;
        }
    }

    /**
     * mapView must already be assigned when this runs; only initView assigns it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView.onCreate(this, savedInstanceState);
    }

    /**
     * Unregisters, stops and releases what initView, setupGeoFence, startLocation and
     * planWalkingRoute created, then recycles the marker images before the base class tears down.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        releaseMediaSession();
        baiduMap.setMyLocationEnabled(false); // 关闭定位图层
        mapView.onDestroy(); // 销毁地图
        mapView = null;
        // geoFenceReceiver is registered only when setupGeoFence ran, so the unregister may throw.
        try {
            unregisterReceiver(geoFenceReceiver);
        } catch (Throwable t) {
        }
        // 删除地理围栏
        if (geoFenceClient != null) {
            geoFenceClient.removeGeoFence();
        }
        if (locationClient != null) { // 停止定位
            locationClient.stop();
        }
        if (routeSearch != null) routeSearch.destroy();
        // bluetoothReceiver is registered in initView, so it is unregistered here without a guard.
        unregisterReceiver(bluetoothReceiver);
        if (audioManager != null) audioManager.abandonAudioFocus(audioFocusListener);
        if (routeTexture != null) routeTexture.recycle();
        if (spotIcon != null) spotIcon.recycle();
        if (nameIcon != null) nameIcon.recycle();
        if (avatarIcon != null) avatarIcon.recycle();
        if (routePointIcon != null) routePointIcon.recycle();
        if (routeEndIcon != null) routeEndIcon.recycle();
        if (arrowIcon != null) arrowIcon.recycle();
        super.onDestroy();
    }

    /**
     * Back needs two presses within 2000 ms: the first shows a hint and sets backPressedOnce, the
     * second stops both players, reports the process end, calls AppManager.restartApp and moves
     * the task to the background. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backPressedOnce) {
                try {
                    audioPlayer.stop();
                    speechPlayer.stop();
                    MobclickAgent.onKillProcess(getApplicationContext());
                    AppManager.getInstance().restartApp(this, Boolean.TRUE);
                    moveTaskToBack(false); // 不退出app，置于后台
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                backPressedOnce = true;
                // 提示再次点击退出
                ToastUtil.showResource(2131689584);
                // 2秒后重置标志位
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000L);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tapping the map toggles the floating controls together, using iconFour's visibility as the
     * current state.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (binding.iconFour.getVisibility() == View.VISIBLE) {
            binding.iconFour.setVisibility(View.GONE);
            binding.linearTwo.setVisibility(View.GONE);
            binding.iconThree.setVisibility(View.GONE);
            binding.iconTen.setVisibility(View.GONE);
        } else {
            binding.iconFour.setVisibility(View.VISIBLE);
            binding.linearTwo.setVisibility(View.VISIBLE);
            binding.iconThree.setVisibility(View.VISIBLE);
            binding.iconTen.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves a dragged spot's new position: the server is updated, the spot's coordinates changed,
     * its cluster item replaced because positions are final, and the clusters rebuilt at the
     * current zoom.
     */
    @Override
    public void onMarkerDragEnd(Marker marker) {
        if (marker.getExtraInfo() == null) return;
        LatLng latLng = marker.getPosition();
        int spotId = marker.getExtraInfo().getInt(KEY_SPOT_ID);
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        ApiManager.getInstance().updateLatitudeLongitude(spotId, latitude, longitude, new DemoScenerySpotCallback(this));
        for (SpotBean spot : spots) {
            if (spotId == spot.getId()) { // 更新数据源中被拖拽景点的坐标
                spot.setLatitude(String.valueOf(latLng.latitude));
                spot.setLongitude(String.valueOf(latLng.longitude));
                break;
            }
        }
        for (MarkerItem item : markerItems) {
            if (spotId == item.extras.getInt(KEY_SPOT_ID)) {
                markerItems.remove(item);
                // Removing and then breaking keeps the loop from continuing over the changed list;
                // the new item goes to the end.
                markerItems.add(new MarkerItem(latLng, item.name, item.mustVisit, item.extras));
                break;
            }
        }
        refreshMarkers();
        for (Marker m : clusterMarkers) {
            m.remove();
        }
        clusterMarkers.clear();
        for (Marker m : spotMarkers) {
            m.remove();
        }
        spotMarkers.clear();
        if (clusterManager != null) {
            clusterManager.clearItems();
            clusterManager.clusterLayer.clear();
            clusterManager.itemLayer.clear();
            clusterManager = null;
        }
        savedZoom = baiduMap.getMapStatus().zoom; // 更新地图缩放等级
        // 更新点聚合
        setupClusterManager(false);
    }

    /**
     * Stops heading updates and progress callbacks while the screen is hidden; onResume restores
     * both.
     */
    @Override
    public void onPause() {
        sensorListener.sensorManager.unregisterListener(sensorListener);
        mapView.onPause();
        audioPlayer.callback = null;
        super.onPause();
    }

    /**
     * Also called directly after loading, dialogs and the first cluster animation, to resync the
     * label, play button, list selection and progress bar with the players.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        playProgress = audioPlayer.position;
        if (audioPlayer.isPlaying()) {
            highlightSelectedSpot();
        } else {
            // A guide at position 0 leaves plain icons; a paused one shows the name tag on the
            // selected spot.
            if (playProgress == 0) {
                resetSpotIcons(false);
            } else {
                resetSelectedSpotIcon();
            }
            if (speechPlayer.state == AudioPlayer.PlayState.playing) {
                speechPlayer.markFinished(true);
                highlightSelectedSpot();
            }
        }
        int background = !audioPlayer.isPlaying() && speechPlayer.state != AudioPlayer.PlayState.playing ? 2131165619 : 2131165609;
        binding.iconFive.setBackgroundResource(background);
        if (spotAdapter != null) spotAdapter.setSelectedPosition(currentSpotIndex, audioPlayer.isPlaying());
        // A zero duration uses 100 as the maximum, and position 0 is shown as 1; for example an
        // unloaded track shows 1 of 100.
        binding.progressView.setMax(audioPlayer.getDuration() == 0 ? 100 : audioPlayer.getDuration());
        binding.progressView.setCurrent(playProgress != 0 ? playProgress : 1);
    }

    /**
     * Registers the orientation sensor, attaches the progress callback and takes the shared speech
     * player again with automatic release off.
     */
    @Override
    public void onResume() {
        SensorHeadingListener listener = sensorListener;
        SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        listener.sensorManager = sensorManager;
        sensorManager.registerListener(listener, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
        mapView.onResume();
        audioPlayer.callback = new DemoSpotProgressListener(this);
        AudioPlayer player = AudioPlayer.getInstance();
        speechPlayer = player;
        player.autoRelease = false;
        player.playListener = new DemoSpotPlayListener(this);
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Adds a marker per entrance, each image rendered from one reused layout with the entrance
     * name; the z-index holds the list position and type 2 goes in the extras, which
     * serviceClickListener relies on.
     */
    public final void showEntrances() {
        if (entranceSpots == null || entranceSpots.size() == 0) return;
        LayoutInflater inflater = LayoutInflater.from(this);
        int i = 0;
        View view = inflater.inflate(2131427494, null, false);
        TextView textView = (TextView) view.findViewById(androidx.media.R.id.text);
        for (SpotBean bean : entranceSpots) {
            LatLng latLng = new LatLng(bean.getLatitude(), bean.getLongitude());
            textView.setText(bean.getName());
            routeTexture = BitmapDescriptorFactory.fromView(view);
            Bundle extraInfo = new Bundle();
            extraInfo.putInt("type", 2);
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).extraInfo(extraInfo).icon(routeTexture).zIndex(i).clickable(true);
            routeOverlays.add(baiduMap.addOverlay(markerOptions));
            i++;
        }
        baiduMap.removeMarkerClickListener(routeClickListener); // 取消路线中的标记点击事件
        baiduMap.removeMarkerClickListener(spotClickListener); // 取消景点标记点击事件
        baiduMap.setOnMarkerClickListener(serviceClickListener);
    }

    // 显示景点点聚合
    public final void setupClusterManager(boolean fromRoute) {
        // Builds a new cluster manager over markerItems and wires its click, animation and
        // map-status listeners; fromRoute is passed to the manager. Callers must have cleared and
        // discarded the previous manager and its markers.
        if (spots == null || spots.size() == 0) return;
        routeTexture = BitmapDescriptorFactory.fromResource(2131165589);
        spotIcon = BitmapDescriptorFactory.fromResource(2131165587);
        nameIcon = BitmapDescriptorFactory.fromResource(2131165586);

        ClusterManager manager = clusterManager = new ClusterManager<>(this, baiduMap, fromRoute);

        // Items are made only on the first call; later calls reuse them, including any position
        // set by a drag.
        if (markerItems.isEmpty()) {
            for (int i = 0; i < spots.size(); i++) {
                SpotBean spotBean = spots.get(i);
                LatLng spotLatLng = new LatLng(spotBean.getLatitude(), spotBean.getLongitude());
                Bundle bundle = new Bundle();
                bundle.putInt(KEY_SPOT_ID, spotBean.getId());
                bundle.putInt(KEY_SPOT_INDEX, i);
                bundle.putString(KEY_SPOT_NAME, spotBean.getName());
                markerItems.add(new MarkerItem(spotLatLng, spotBean.getName(), spotBean.isMust_visit(), bundle));
            }
        }

        manager.addItems(markerItems);
        baiduMap.setOnMapStatusChangeListener(clusterManager);
        baiduMap.removeMarkerClickListener(serviceClickListener); // 取消服务点击事件
        // Spot clicks are installed unless the route tab shows a route with spot points, where
        // routeClickListener stays in charge.
        if (!binding.blurIconThree.isSelected() || routeSpotCount == 0) {
            baiduMap.setOnMarkerClickListener(spotClickListener);
        }
        clusterManager.renderer.setClusterClickListener(new ClusterManager.ClusterClickListener<MarkerItem>() {
            @Override
            public boolean onClusterClick(Cluster<MarkerItem> cluster, Marker marker) {
                hideLoading(ScenerySpotClusterActivity.this);
                bringLocationMarkerToTop(ScenerySpotClusterActivity.this);
                return false;
            }
        });
        clusterManager.renderer.setItemAnimationListener(new ClusterManager.ItemAnimationListener() {
            @Override
            public boolean onItemAnimated(ClusterItem cluster, Marker marker, int startLevel, int endLevel) {
                MarkerItem item = (MarkerItem) cluster;
                // 首次聚合动画完成
                if (firstLoad && endLevel + 1 == startLevel) {
                    firstLoad = false;
                    refreshMarkers();
                    onRestart();
                    binding.panelTwo.setVisibility(View.GONE);
                    binding.iconTwo.clearAnimation();
                }
                bringLocationMarkerToTop(ScenerySpotClusterActivity.this);
                return true;
            }
        });
        clusterManager.setOnMapStatusChangeFinishListener(new ClusterManager.MapStatusFinishListener<MarkerItem>() {
            @Override
            public boolean onMapStatusChangeFinish() {
                // After panning or zooming the markers are redrawn, so the label is applied again:
                // the bubble while either player plays, the name tag while one is paused, and
                // nothing otherwise.
                refreshMarkers();
                if (!audioPlayer.isPlaying()) {
                    AudioPlayer.PlayState state = speechPlayer.state;
                    if (state != AudioPlayer.PlayState.playing) {
                        if (audioPlayer.state == MusicPlayer.PAUSE || state == AudioPlayer.PlayState.pause) {
                            resetSelectedSpotIcon();
                        }
                    } else {
                        highlightSelectedSpot();
                    }
                } else {
                    highlightSelectedSpot();
                }
                bringLocationMarkerToTop(ScenerySpotClusterActivity.this);
                return true;
            }
        });
        // Same flow as spotClickListener for individual items; the label uses the item's own name
        // and position.
        clusterManager.setOnClusterItemClickListener(new ClusterManager.ClusterItemClickListener() {
            @Override
            public boolean onClusterItemClick(ClusterItem item, Marker marker) {
                MarkerItem clusterItem = (MarkerItem) item;
                refreshMarkers();
                int index = marker.getExtraInfo().getInt(KEY_SPOT_INDEX);
                if (currentSpotIndex != index) {
                    baiduMap.hideInfoWindow();
                    if (routeOverlay != null) routeOverlay.removeOverlays();
                }
                if (speechPlayer.queue.size() < 1) {
                    if (currentSpotIndex == index && audioPlayer.isPlaying()) {
                        audioPlayer.pause();
                        return true;
                    }
                    if (currentSpotIndex == index && audioPlayer.state == MusicPlayer.PAUSE) {
                        audioPlayer.play();
                        return true;
                    }
                } else {
                    if (currentSpotIndex == index && speechPlayer.state == AudioPlayer.PlayState.playing) {
                        speechPlayer.pause();
                        resetSelectedSpotIcon();
                        binding.iconFive.setBackgroundResource(2131165619);
                        return true;
                    }
                    if (currentSpotIndex == index && speechPlayer.state == AudioPlayer.PlayState.pause) {
                        speechPlayer.play();
                        highlightSelectedSpot();
                        binding.iconFive.setBackgroundResource(2131165609);
                        return true;
                    }
                }
                if (speechPlayer.state == AudioPlayer.PlayState.playing) {
                    speechPlayer.stop();
                }
                openSpotPlayDialog(index);
                resetSpotIcons(false);
                showSpotInfoLabel(clusterItem.name, clusterItem.position, false);
                selectSpot(index);
                currentSpotIndex = index;
                marker.getExtraInfo().getInt(KEY_SPOT_ID);
                spotHistory.add(currentSpotIndex);
                return true;
            }
        });

        // A saved zoom is reapplied around the current centre; 0 means nothing has been saved yet.
        if (savedZoom != 0.0F) {
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLngZoom(baiduMap.getMapStatus().target, savedZoom);
            baiduMap.setMapStatus(status);
            LatLng center = baiduMap.getMapStatus().target;
        }
    }

    // 将名称标记绘制为位图并显示在定位标记上
    public final void showNameTag(LatLng latLng, boolean isRoute) {
        // currentSpotIndex must be valid in spots.
        String spotName = spots.get(currentSpotIndex).getName();
        // Route and spot tags use different layouts. The view is measured unconstrained and drawn
        // into a square bitmap as wide as the view, so a 180 px wide tag gives a 180 by 180 image.
        int layoutResId = isRoute ? 2131427498 : 2131427495;
        ViewGroup containerView = (ViewGroup) LayoutInflater.from(this).inflate(layoutResId, null, false);
        ((TextView) containerView.findViewById(2131231943)).setText(spotName);
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        containerView.measure(measureSpec, measureSpec);
        int measuredWidth = containerView.getMeasuredWidth();
        containerView.getMeasuredHeight();
        containerView.layout(0, 0, measuredWidth, measuredWidth);
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredWidth, Bitmap.Config.ARGB_8888);
        // 设置背景为透明
        bitmap.eraseColor(Color.TRANSPARENT);
        containerView.draw(new Canvas(bitmap));
        nameIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
        // Only the icon changes here; the marker keeps the position, offset and visibility left by
        // the last bubble.
        createLocationMarker(latLng);
        locationMarker.setIcon(nameIcon);
    }

    // 将景点气泡绘制为位图并显示在定位标记上
    public final void showSpotInfoLabel(String spotName, LatLng latLng, boolean isRoute) {
        int layoutResId = isRoute ? 2131427499 : 2131427496;
        ViewGroup containerView = (ViewGroup) LayoutInflater.from(this).inflate(layoutResId, null, false);
        ((TextView) containerView.findViewById(2131231943)).setText(spotName);
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        containerView.measure(measureSpec, measureSpec);
        int measuredWidth = containerView.getMeasuredWidth();
        containerView.getMeasuredHeight();
        containerView.layout(0, 0, measuredWidth, measuredWidth);
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredWidth, Bitmap.Config.ARGB_8888);
        // 设置背景为透明
        bitmap.eraseColor(Color.TRANSPARENT);
        containerView.draw(new Canvas(bitmap));
        labelIcon = BitmapDescriptorFactory.fromBitmap(bitmap);
        createLocationMarker(latLng);
        locationMarker.setIcon(labelIcon);
        locationMarker.setPosition(latLng);
        // Lifts the bubble by half its square size less 14 dp; for a 200 px bitmap at 3x density,
        // 100 - 42 gives an offset of 58 px.
        locationMarker.setYOffset(measuredWidth / 2 - AppUtils.dp2px(this, 14.0F));
        locationMarker.setVisible(true);
        locationMarker.setToTop();
    }

    /**
     * Like showEntrances but with type 1, and each marker is lifted to the top as it is added.
     */
    public final void showServiceCenters() {
        if (serviceCenterSpots == null || serviceCenterSpots.size() == 0) return;
        LayoutInflater inflater = LayoutInflater.from(this);
        int i = 0;
        View view = inflater.inflate(2131427502, null, false);
        TextView textView = (TextView) view.findViewById(androidx.media.R.id.text);
        for (SpotBean bean : serviceCenterSpots) {
            LatLng latLng = new LatLng(bean.getLatitude(), bean.getLongitude());
            textView.setText(bean.getName());
            routeTexture = BitmapDescriptorFactory.fromView(view);
            Bundle extraInfo = new Bundle();
            extraInfo.putInt("type", 1);
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).extraInfo(extraInfo).icon(routeTexture).zIndex(i).clickable(true);
            Overlay overlay = baiduMap.addOverlay(markerOptions);
            ((Marker) overlay).setToTop();
            routeOverlays.add(overlay);
            i++;
        }
        baiduMap.removeMarkerClickListener(routeClickListener); // 取消路线中的标记点击事件
        baiduMap.removeMarkerClickListener(spotClickListener); // 取消景点标记点击事件
        baiduMap.setOnMarkerClickListener(serviceClickListener);
    }

    /**
     * All toilets share one nameless icon; type 0 and the list position as z-index identify each
     * one for serviceClickListener.
     */
    public final void showToilets() {
        if (toiletSpots == null || toiletSpots.size() == 0) return;
        routeTexture = BitmapDescriptorFactory.fromView(LayoutInflater.from(this).inflate(2131427503, null, false));
        int i = 0;
        for (SpotBean bean : toiletSpots) {
            LatLng latLng = new LatLng(bean.getLatitude(), bean.getLongitude());
            Bundle extraInfo = new Bundle();
            extraInfo.putInt("type", 0);
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).extraInfo(extraInfo).icon(routeTexture).zIndex(i).clickable(true);
            routeOverlays.add(baiduMap.addOverlay(markerOptions));
            i++;
        }
        baiduMap.removeMarkerClickListener(routeClickListener); // 取消路线中的标记点击事件
        baiduMap.removeMarkerClickListener(spotClickListener); // 取消景点标记点击事件
        baiduMap.setOnMarkerClickListener(serviceClickListener);
    }

    // 录音权限
    public final boolean checkRecordPermission() {
        // 0 is PackageManager.PERMISSION_GRANTED. When the permission is absent, the explanation
        // layout shows, the request starts and false is returned, so callers drop this press.
        if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.RECORD_AUDIO") != 0) {
            binding.recordPermissionLayout.setVisibility(View.VISIBLE);
            new com.permissionx.guolindev.PermissionMediator(this).permissions("android.permission.RECORD_AUDIO").request(this::onRecordPermissionResult);
            return false;
        }
        return true;
    }

    public final void requestLocationPermission() {
        // The explanation layout appears only before the first result and only while a location
        // permission is absent; the request itself is made on every call.
        if (kvStore.decodeBool("CACHE_FIRST_LOCATION", true) && (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED)) {
            binding.locationPermissionLayout.setVisibility(View.VISIBLE);
        }
        new com.permissionx.guolindev.PermissionMediator(this).permissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .request(this::onLocationPermissionResult);
    }

    /**
     * The recorded file path and amr format are wrapped in nls_config; a JSON failure returns an
     * empty string.
     */
    public final String buildRecognizeParams() {
        String params;
        try {
            JSONObject configObj = new JSONObject();
            configObj.put("file_path", recordPath);
            JSONObject paramsObj = new JSONObject();
            paramsObj.put("format", "amr");
            configObj.put("nls_config", paramsObj);
            params = configObj.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            params = "";
        }
        Log.i("ScenerySpotActivity", "dialog params: " + params);
        return params;
    }

    @Override
    public int getLayoutId() {
        return 2131427390;
    }

    @Override
    public void onMapPoiClick(MapPoi mapPoi) {
    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragStart(Marker marker) {
    }

    // 方向传感器监听
    public class SensorHeadingListener implements SensorEventListener {

        /**
         * Set in onResume and used in onPause to unregister this listener.
         */
        public SensorManager sensorManager;

        @Override
        public void onSensorChanged(SensorEvent event) {
            // 传感器数值有不稳定的情况，变化超过1时更新一次方向角
            double curHeading = event.values[0];
            // values[0] is the azimuth in degrees. The comparison is with the previous event, not
            // the last applied heading, so readings 10.0, 10.6 and 11.4 never update it, while
            // 10.0 followed by 12.0 does.
            if (Math.abs(curHeading - lastHeading) > 1.0) {
                heading = (float) curHeading;
                // 更新定位标记
                MyLocationData data = new MyLocationData.Builder().accuracy(locationAccuracy).direction(heading).latitude(latitude).longitude(longitude).build();
                // Position and accuracy from the latest report are reused, so only the direction
                // changes.
                baiduMap.setMyLocationData(data);
            }
            lastHeading = curHeading;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }

    // 百度定位客户端监听器
    public class BaiduLocationListener extends BDAbstractLocationListener {

        // 定位回调
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Reports that arrive after onDestroy has cleared mapView are dropped.
            if (bdLocation == null || mapView == null) {
                return;
            }
            locationAccuracy = bdLocation.getRadius();
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            // 更新定位标记
            MyLocationData data = new MyLocationData.Builder().accuracy(bdLocation.getRadius()).direction(heading).latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
            baiduMap.setMyLocationData(data);
            // 请求定位后移动到当前位置
            if (centerOnLocation) {
                LatLng center = new LatLng(latitude, longitude);
                baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(center));
                centerOnLocation = false;
            }
        }
    }

    /**
     * Cluster item for one spot; its extras carry the spot id, index and name under the marker
     * keys, and its position is final, so a moved spot needs a new item.
     */
    public class MarkerItem implements ClusterItem {
        public final LatLng position;
        public String name;
        public boolean mustVisit;
        public Bundle extras;

        public MarkerItem(LatLng position, String name, boolean mustVisit, Bundle extras) {
            this.position = position;
            this.name = name;
            this.mustVisit = mustVisit;
            this.extras = extras;
        }

        @Override
        public boolean isMustVisit() {
            return mustVisit;
        }

        @Override
        public Bundle getExtras() {
            return extras;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }
    }
}
