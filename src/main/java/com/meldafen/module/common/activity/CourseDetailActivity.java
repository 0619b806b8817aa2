/*
 * Shows a course detail page for the routed courseId: an embedded video player, teacher info,
 * course summary, tags and a chapter list. initView builds the player, the more-options panel and
 * the presenter, then requestCourseDetail starts the load. When onCourseDetailLoaded succeeds,
 * bindCourseData fills the views, picks a default lecture into the static PlayParameter fields and
 * requests that lecture's video. onVideoLoaded writes the returned play data back into
 * PlayParameter, and setPlaySource hands it to the player view, so PlayParameter is the state
 * these steps share. EventBus events can switch the lecture or reload the detail, and
 * configuration changes switch the player between a 16:9 portrait box and full screen.
 */
package com.meldafen.module.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.VidAuth;
import com.aliyun.vodplayerview.AliyunPlayer;
import com.aliyun.vodplayerview.bean.VideoVo;
import com.aliyun.vodplayerview.constants.PlayParameter;
import com.aliyun.vodplayerview.listener.PlayerListener;
import com.aliyun.vodplayerview.utils.ScreenUtils;
import com.aliyun.vodplayerview.view.more.AliyunShowMoreValue;
import com.aliyun.vodplayerview.view.more.CustomShowMoreView;
import com.aliyun.vodplayerview.widget.AliyunScreenMode;
import com.aliyun.vodplayerview.widget.AliyunVodPlayerView;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.meldafen.R;
import com.meldafen.feature.course.adapter.ChapterAdapter;
import com.meldafen.feature.course.presenter.CourseDetailPresenter;
import com.meldafen.feature.course.view.CourseDetailView;
import com.meldafen.feature.course.helper.CourseStatHelper;
import com.meldafen.base.utils.CollectionUtils;
import com.meldafen.base.utils.ToastUtils;
import com.meldafen.business.activity.BaseActivity;
import com.meldafen.business.drawable.ImageLoaderUtils;
import com.meldafen.business.drawable.ImageOptions;
import com.meldafen.business.event.FlagValue;
import com.meldafen.business.event.SingleFlagValue;
import com.meldafen.business.manager.AccountManager;
import com.meldafen.business.utils.LogUtil;
import com.meldafen.business.util.StatusBarUtils;
import com.meldafen.business.net.bean.course.ChapterBean;
import com.meldafen.business.net.bean.course.CourseDetailBean;
import com.meldafen.business.net.bean.course.LectureBean;
import com.meldafen.business.net.bean.course.VideoBean;
import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.business.net.bean.home.TeacherBean;
import com.meldafen.business.view.DelayClickListener;
import com.meldafen.business.view.MultipleStatusView;
import com.meldafen.business.view.taggroup.TagGroup;
import com.meldafen.business.view.taggroup.TagItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/course/DetailPage")
public class CourseDetailActivity extends BaseActivity implements CourseDetailView, PlayerListener {
    @BindView(R.id.view_recycler)
    RecyclerView mViewRecycler;
    @BindView(R.id.multiple_status_view)
    MultipleStatusView mMultiStatusView;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.tv_teacher_des)
    TextView mTvTeacherDes;
    @BindView(R.id.img_avatar)
    ImageView mImgAvatar;
    @BindView(R.id.layout_teacher_info)
    View mTeacherInfoView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_others)
    TextView mTvOthers;
    @BindView(R.id.tag_group)
    TagGroup mTagGroup;
    @BindView(R.id.tv_des)
    ReadMoreTextView mTvDes;
    @BindView(R.id.iv_like)
    View mIvLike;
    @BindView(R.id.iv_collect)
    View mIvCollect;
    @BindView(R.id.layout_course_brief)
    LinearLayout mLayoutCourseBrief;
    @BindView(R.id.video_view)
    AliyunVodPlayerView mAliyunVodPlayerView;
    @BindView(R.id.layout_bottom)
    View mLayoutBottom;
    @BindView(R.id.more_view)
    CustomShowMoreView mShowMoreView;
    @BindView(R.id.bar_status_bar)
    View mStatusBar;
    /**
     * Set from the "courseId" intent extra by the generated ARouter injector, and sent with each
     * presenter call that takes a course id.
     */
    @Autowired
    public String courseId;

    /**
     * onActivityResult reacts only to results that carry this request code.
     */
    private static final int REQUEST_CODE_PLAY = 1000;
    /**
     * Prefix for the log lines below; "SS" pads milliseconds to at least two digits, so 5 ms
     * prints as "05" and 123 ms as "123".
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss.SS");

    /**
     * Created in initAliyunPlayerView around the bound player view, with this activity as its
     * listener.
     */
    AliyunPlayer player;
    private List<ChapterBean> chapters;
    private CourseBean course;
    private ChapterAdapter chapterAdapter;

    private CourseDetailPresenter presenter;
    private TeacherBean teacher;
    private CourseDetailBean courseDetail;
    /**
     * Local like state. bindCourseData seeds it from the course, and onClick flips it before the
     * matching presenter call is sent.
     */
    protected boolean thumbed;
    /**
     * Local collect state, seeded and flipped the same way as thumbed.
     */
    protected boolean collected;
    /**
     * Set true in onStop and false again in onResume.
     */
    private boolean stopped = false;


    /**
     * Relies on mAliyunVodPlayerView already being bound, so initView calls it after the views
     * exist and before setupShowMoreView reads the player's values.
     */
    private void initAliyunPlayerView() {
        player = new AliyunPlayer(mAliyunVodPlayerView, this);
        player.prepare();

    }

    /**
     * Does nothing when courseDetail is empty. selectDefaultLecture must run before requestVideo,
     * because requestVideo reads the chapter id, lecture id and name that it writes into
     * PlayParameter. If no lecture qualifies, whatever those static fields already held is sent.
     */
    private void bindCourseData() {
        if (CollectionUtils.isNotEmpty(courseDetail)) {
            teacher = courseDetail.getTeacher();
            course = courseDetail.getCourse();
            chapters = courseDetail.getChapters();

            selectDefaultLecture();
            presenter.requestVideo(courseId, PlayParameter.PLAY_PARAM_CHAPTER_ID, PlayParameter.PLAY_PARAM_LECTURE_ID,PlayParameter.PLAY_PARAM_LECTURE_NAME);
            // Total lectures across non-empty chapters; for example, chapters with 3, 0 and 2
            // lectures give 5. It stays 0 when there are no chapters.
            int lectureCount = 0;
            if (CollectionUtils.isNotEmpty(chapters)) {
                for (int i = 0; i < chapters.size(); i++) {
                    ChapterBean chapter = chapters.get(i);
                    if (CollectionUtils.isNotEmpty(chapter) && CollectionUtils.isNotEmpty(chapter.getLectures())) {
                        lectureCount += chapter.getLectures().size();
                    }
                }

                // The adapter is updated only when chapters is non-empty, so an empty result
                // leaves any rows it already shows.
                chapterAdapter.setData(course, chapters);
            }
            if (CollectionUtils.isNotEmpty(teacher)) {
                mTvTeacherName.setText(teacher.getTeacherName());
                // Teacher tags are joined into one line by joinTagNames, for example "A、 B".
                mTvTeacherDes.setText(joinTagNames(teacher.getTags()));
                ImageLoaderUtils.loadImage(this, mImgAvatar, teacher.getAvatar(), avatarOptions);
            }

            if (CollectionUtils.isNotEmpty(course)) {
                mTvTitle.setText(course.getCourseName());
                mTvDes.setText(course.getDescription());
                // The alias prefix is added only when it is non-empty; alias "A", study number 120
                // and 5 lectures give "A / 120人在学 / 共5节课", and without an alias the same values
                // give "120人在学 / 共5节课".
                if (!TextUtils.isEmpty(course.getAttrs().getAlias())) {
                    mTvOthers.setText(course.getAttrs().getAlias() + " / " + course.getAttrs().getStudyNumber() + "人在学 / 共" + lectureCount + "节课");
                } else {
                    mTvOthers.setText(course.getAttrs().getStudyNumber() + "人在学 / 共" + lectureCount + "节课");
                }
                // The tag row is shown only when the course has tags; otherwise it is removed from
                // the layout.
                if (CollectionUtils.isNotEmpty(course.getTags())) {
                    mTagGroup.setVisibility(View.VISIBLE);
                    mTagGroup.setTags(buildTagItems(course.getTags()));
                } else {
                    mTagGroup.setVisibility(View.GONE);
                }
                // Seeds the like/collect flags and selector states that onClick later toggles.
                thumbed = course.isThumbed();
                collected = course.isCollected();
                mIvLike.setSelected(thumbed);
                mIvCollect.setSelected(collected);
            }
        }

    }


    /**
     * Reads only PlayParameter, so it shows the correct lecture only after onVideoLoaded has
     * filled those fields. PLAY_PARAM_URL holds the play auth string that onVideoLoaded stores,
     * not a URL, and is passed as the VidAuth play auth together with the vid and a fixed region.
     */
    private void setPlaySource() {
        if (mAliyunVodPlayerView != null) {
            VidAuth vidAuth = new VidAuth();
            vidAuth.setPlayAuth(PlayParameter.PLAY_PARAM_URL);
            vidAuth.setRegion("cn-shanghai");
            vidAuth.setVid(PlayParameter.PLAY_PARAM_VID);
            VideoVo videoVo = new VideoVo();
            videoVo.setCover(PlayParameter.PLAY_PARAM_LECTURE_COVER);
            videoVo.setLectureName(PlayParameter.PLAY_PARAM_LECTURE_NAME);
            mAliyunVodPlayerView.setAuthInfo(vidAuth, videoVo);
        }
    }

    /**
     * 根据屏幕方向更新View布局
     */
    private void updatePlayerViewMode() {
        // Runs from onResume and onConfigurationChanged; orientations other than portrait or
        // landscape leave the layout unchanged.
        if (mAliyunVodPlayerView != null) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                //显示状态栏
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                mAliyunVodPlayerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);

                //设置播放器宽高
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                // Portrait height is width × 9/16; a 1080 px wide screen gives 607.5, truncated to
                // 607. The more panel gets the same size so it covers the player exactly.
                layoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                RelativeLayout.LayoutParams showMoreLayoutParams = (RelativeLayout.LayoutParams) mShowMoreView.getLayoutParams();
                showMoreLayoutParams.height = (int) (ScreenUtils.getWidth(this) * 9.0f / 16);
                showMoreLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                mTeacherInfoView.setVisibility(View.VISIBLE);
                mStatusBar.setVisibility(View.VISIBLE);
                mLayoutBottom.setVisibility(View.VISIBLE);
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                //隐藏状态栏
                if (!isStrangePhone()) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    // Hides the status and navigation bars and lays content out behind them.
                    // IMMERSIVE_STICKY lets a swipe show the bars only for a moment.
                    int windowFlag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    mAliyunVodPlayerView.setSystemUiVisibility(windowFlag);
                }

                //设置播放器宽高
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mAliyunVodPlayerView.getLayoutParams();
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                RelativeLayout.LayoutParams showMoreLayoutParams = (RelativeLayout.LayoutParams) mShowMoreView.getLayoutParams();
                showMoreLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                showMoreLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Hides the teacher info, status bar spacer and bottom bar so the player fills the
                // screen; the portrait branch shows them again.
                mTeacherInfoView.setVisibility(View.GONE);
                mStatusBar.setVisibility(View.GONE);
                mLayoutBottom.setVisibility(View.GONE);
            }
        }
    }


    /**
     * On failure the error view is shown only when no detail object came back; otherwise the
     * current content stays and only the toast appears. On success the detail is stored before
     * bindCourseData reads it, and only then is the content shown.
     */
    @Override
    public void onCourseDetailLoaded(boolean success, CourseDetailBean courseDetail, String msg) {
        if (success == false) {
            if (courseDetail == null) {
                mMultiStatusView.showError();
            }

            ToastUtils.show(this, msg);
        } else {
            this.courseDetail = courseDetail;
            bindCourseData();
            mMultiStatusView.showContent();
        }
    }

    /**
     * Joins tag names with "、 " between them and none after the last; tags A, B and C give "A、 B、
     * C", and an empty list gives "".
     */
    public String joinTagNames(List<TeacherBean.TagsBean> tagBeans) {
        StringBuffer sb = new StringBuffer();
        if (CollectionUtils.isNotEmpty(tagBeans)) {
            for (int i = 0; i < tagBeans.size(); i++) {
                sb.append(tagBeans.get(i).getTagName());
                if (i < tagBeans.size() - 1) {
                    sb.append("、 ");
                }
            }
        }

        return sb.toString();
    }

    /**
     * Built in initView and used by bindCourseData, so binding depends on initView having run
     * first.
     */
    ImageOptions avatarOptions;

    private CourseStatHelper statHelper;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Only flag 1 is handled; its value must be a VideoVo or the cast fails. The request's result
     * comes back through onVideoLoaded, and events that arrive after destroyed is set are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleVideoEvent(SingleFlagValue event) {
        if (event != null && destroyed == false) {
            if (event.getFlag() == 1) {
                VideoVo vo = (VideoVo) event.getValue();
                presenter.requestVideo(courseId, vo.getChapterId(), vo.getLectureId(), vo.getLectureName());
            }
        }
    }

    /**
     * Flag 1 reloads the whole detail, which runs bindCourseData again on success and so picks the
     * default lecture again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleOrderEvent(FlagValue event) {
        if (event != null && destroyed == false) {
            if (event.getFlag() == 1) {
                requestCourseDetail();
            }
        }
    }


    /**
     * While the player view exists, the delete key is consumed here by returning false without
     * dispatching it; every other key takes the normal path.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event != null) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && mAliyunVodPlayerView != null) {
                return false;
            }

        }

        return super.dispatchKeyEvent(event);

    }

    @Override
    public void finishActivity() {
        finish();
    }

    int statusIndex;

    /**
     * The order matters: the player must exist before setupShowMoreView reads its brightness and
     * volume, and the presenter, adapter and avatar options must exist before requestCourseDetail,
     * whose result path uses all three.
     */
    @Override
    protected void initView() {
        statHelper = new CourseStatHelper(this);
        StatusBarUtils.setStatusBarHeight(this, mStatusBar);
        initAliyunPlayerView();
        setupShowMoreView();

        int avatarSize = (int) getResources().getDimension(R.dimen.cpt_32dp);
        avatarOptions = new ImageOptions.ImageOptionsBuilder().setCornerRadius(5).setSize(avatarSize, avatarSize).setCircle().build();


        presenter = new CourseDetailPresenter(this, this, "");
        chapterAdapter = new ChapterAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mViewRecycler.setLayoutManager(linearLayoutManager);
        mViewRecycler.setAdapter(chapterAdapter);
        mViewRecycler.setHasFixedSize(true);
        mViewRecycler.setNestedScrollingEnabled(false);


        // Retry repeats the same request, which shows the loading state again.
        mMultiStatusView.setOnRetryClickListener(new DelayClickListener() {
            @Override
            public void onDelayClick(View v) {
                requestCourseDetail();
            }
        });
        // Starts the first load; the views are filled later by onCourseDetailLoaded.
        requestCourseDetail();
    }

    /**
     * Walks the chapters in order and skips empty ones. If the course is bought, it takes the
     * first lecture of the first non-empty chapter. Otherwise it takes the first free lecture in
     * any chapter; for example, when no lecture in chapter 1 is free and the second lecture of
     * chapter 2 is, chapter 2 and that lecture are chosen. If nothing qualifies, PlayParameter is
     * left unchanged.
     */
    public void selectDefaultLecture() {
        if (CollectionUtils.isNotEmpty(chapters) && CollectionUtils.isNotEmpty(course)) {
            boolean bought = course.isBought();
            for (int i = 0; i < chapters.size(); i++) {
                ChapterBean chapterBean = chapters.get(i);
                if (CollectionUtils.isNotEmpty(chapterBean) && CollectionUtils.isNotEmpty(chapterBean.getLectures())) {
                    List<LectureBean> lectureBeans = chapterBean.getLectures();
                    if (bought) {
                        //默认播放
                        PlayParameter.PLAY_PARAM_CHAPTER_ID = chapterBean.getChapterId();
                        PlayParameter.PLAY_PARAM_LECTURE_ID = lectureBeans.get(0).getLectureId();
                        PlayParameter.PLAY_PARAM_LECTURE_NAME = lectureBeans.get(0).getLectureName();
                        return;
                    } else {
                        for (int j = 0; j < lectureBeans.size(); j++) {
                            LectureBean lectureBean = lectureBeans.get(j);
                            if (lectureBean.isIsFree()) {
                                //默认播放第一个免费课
                                PlayParameter.PLAY_PARAM_CHAPTER_ID = chapterBean.getChapterId();
                                PlayParameter.PLAY_PARAM_LECTURE_ID = lectureBean.getLectureId();
                                PlayParameter.PLAY_PARAM_LECTURE_NAME = lectureBean.getLectureName();
                                return;
                            }
                        }
                    }
                }
            }
        }


    }


    /**
     * Registers the speed, brightness and volume listeners and seeds the panel with the player's
     * current brightness, volume and speed. The volume is truncated to an int for
     * AliyunShowMoreValue.
     */
    public void setupShowMoreView() {
        mShowMoreView.setOnSpeedCheckedChangedListener(new SpeedCheckedListener(this));
        if (mAliyunVodPlayerView != null) {
            mShowMoreView.setBrightness(mAliyunVodPlayerView.getScreenBrightness());
        }
        mShowMoreView.setOnLightSeekChangeListener(new LightSeekListener(this));
        if (mAliyunVodPlayerView != null) {
            mShowMoreView.setVoiceVolume(mAliyunVodPlayerView.getCurrentVolume());
        }
        mShowMoreView.setOnVoiceSeekChangeListener(new VoiceSeekListener(this));
        AliyunShowMoreValue aliyunShowMoreValue = new AliyunShowMoreValue();
        aliyunShowMoreValue.setSpeed(mAliyunVodPlayerView.getCurrentSpeed());
        aliyunShowMoreValue.setVolume((int) mAliyunVodPlayerView.getCurrentVolume());
        mShowMoreView.setMoreValue(aliyunShowMoreValue);
    }

    /**
     * The STS callbacks do nothing; playback here is set up with VidAuth in setPlaySource.
     */
    @Override
    public void onStsSuccess(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {

    }

    @Override
    public void requestVidSts() {

    }

    @Override
    public void onStsRetrySuccess(String accessKeyId, String accessKeySecret, String securityToken, String expiration) {

    }

    @Override
    public void onStsFail() {

    }

    @Override
    public AliyunVodPlayerView getPlayerView() {
        return mAliyunVodPlayerView;
    }


    @Override
    public void onChangeQualitySuccess(String finalQuality) {

    }

    @Override
    public void onChangeQualityFail(int code, String msg) {

    }

    @Override
    public void onError(ErrorInfo errorModel) {

    }

    /**
     * Playback callbacks below only write timestamped log lines.
     */
    @Override
    public void onCompletion() {
        LogUtil.log(timeFormat.format(new Date()) + getString(R.string.log_play_completion));
    }

    @Override
    public void onStopped() {

        LogUtil.log(timeFormat.format(new Date()) + getString(R.string.log_play_stopped));
    }

    @Override
    public void onReNetConnected(boolean isReconnect) {

    }

    @Override
    public void onNetUnConnected() {

    }

    @Override
    public void onTimExpiredError() {

    }

    @Override
    public void onSeiData(int type, String data) {

    }

    @Override
    public void hideShowMoreDialog(boolean isAutoPlay, AliyunScreenMode screenMode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED from the play screen is ignored. RESULT_OK re-applies the play
        // source from whatever PlayParameter holds now.
        if (requestCode == REQUEST_CODE_PLAY && resultCode == Activity.RESULT_CANCELED) {
            return;
        } else if (requestCode == REQUEST_CODE_PLAY && resultCode == Activity.RESULT_OK) {
            setPlaySource();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public Activity getContext() {
        return this;
    }


    /**
     * Like and collect both require login. When the user is not logged in, login is started and
     * the local state stays unchanged. When the user is logged in, the flag and selector change
     * before the request is sent.
     */
    @OnClick({R.id.btn_back, R.id.btn_like, R.id.btn_collect})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_like:
                if (AccountManager.getInstance().getAccountService().isLoggedIn(this)) {
                    thumbed = !thumbed;
                    mIvLike.setSelected(thumbed);
                    if (thumbed) {
                        presenter.like(courseId);
                    } else {
                        presenter.unlike(courseId);
                    }
                } else {
                    AccountManager.getInstance().getAccountService().login();
                }
                break;
            case R.id.btn_collect:
                if (AccountManager.getInstance().getAccountService().isLoggedIn(this)) {
                    collected = !collected;
                    mIvCollect.setSelected(collected);
                    if (collected) {
                        presenter.collect(courseId);
                    } else {
                        presenter.uncollect(courseId);
                    }
                } else {
                    AccountManager.getInstance().getAccountService().login();
                }


                break;
        }
    }

    /**
     * Re-runs the layout switch after rotation; the new orientation is read from resources inside
     * updatePlayerViewMode.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
    }

    /**
     * Only success has an effect. The PlayParameter fields are overwritten before setPlaySource
     * reads them, all chapter rows are refreshed after the current ids change, and the course is
     * recorded with statHelper.
     */
    @Override
    public void onVideoLoaded(boolean success, VideoBean video, String msg) {
        if (success == true) {
            PlayParameter.PLAY_PARAM_VID = video.getMetaData().getVideoId();
            PlayParameter.PLAY_PARAM_URL = video.getPlayAuth();
            PlayParameter.PLAY_PARAM_TYPE = "playAuth";
            PlayParameter.PLAY_PARAM_LECTURE_COVER = video.getMetaData().getCoverURL();
            PlayParameter.PLAY_PARAM_CHAPTER_ID = video.getChapterId();
            PlayParameter.PLAY_PARAM_LECTURE_ID = video.getLectureId();
            PlayParameter.PLAY_PARAM_LECTURE_NAME = video.getLectureName();
            chapterAdapter.notifyDataSetChanged();
            setPlaySource();
            statHelper.recordCourse(course);
        }
    }

    @Override
    public void onSeekStart(int position) {
        LogUtil.log(timeFormat.format(new Date()) + getString(R.string.log_seek_start) + "\n");
    }

    @Override
    public void onSeekComplete() {

        LogUtil.log(timeFormat.format(new Date()) + getString(R.string.log_seek_completed) + "\n");
    }

    /**
     * Only states 3 and 4 are logged; other states are ignored.
     */
    @Override
    public void onPlayStateSwitch(int state) {
        if (state == 3) {
            LogUtil.log(timeFormat.format(new Date()) + " 暂停 " + "\n");
        } else if (state == 4) {
            LogUtil.log(timeFormat.format(new Date()) + " 开始 " + "\n");
        }
    }

    /**
     * Each debug value is parsed as a double and truncated to a long. create_player is treated as
     * an absolute time, and the other three values are added to it as offsets; "1000.7" and "35.2"
     * give 1000 and 1035 ms. If create_player is missing, the offsets are logged as they are. A
     * non-numeric value throws NumberFormatException.
     */
    @Override
    public void onFirstFrameStart() {
        if (mAliyunVodPlayerView != null) {
            Map<String, String> debugInfo = mAliyunVodPlayerView.getAllDebugInfo();
            long createPts = 0;
            if (debugInfo == null) {
                return;
            }
            if (debugInfo.get("create_player") != null) {
                String time = debugInfo.get("create_player");
                double create = Double.parseDouble(time);
                createPts = (long) create;
                LogUtil.log(timeFormat.format(new Date(createPts)) + getString(R.string.log_player_create_success));
            }
            if (debugInfo.get("open-url") != null) {
                String time = debugInfo.get("open-url");
                double openurl = Double.parseDouble(time);
                long openUrlPts = (long) openurl + createPts;
                LogUtil.log(timeFormat.format(new Date(openUrlPts)) + getString(R.string.log_open_url_success));
            }
            if (debugInfo.get("find-stream") != null) {
                String time = debugInfo.get("find-stream");
                double findstream = Double.parseDouble(time);
                long findPts = (long) findstream + createPts;
                LogUtil.log(timeFormat.format(new Date(findPts)) + getString(R.string.log_request_stream_success));
            }
            if (debugInfo.get("open-stream") != null) {
                String time = debugInfo.get("open-stream");
                double openstream = Double.parseDouble(time);
                long openStreamPts = (long) openstream + createPts;
                LogUtil.log(timeFormat.format(new Date(openStreamPts)) + getString(R.string.log_start_open_stream));
            }
            LogUtil.log(timeFormat.format(new Date()) + getString(R.string.log_first_frame_played));
        }
    }

    @Override
    public void onPrepared() {
        LogUtil.log(timeFormat.format(new Date()) + getString(R.string.log_prepare_success));
    }

    /**
     * Re-applies the layout on each resume, so a rotation that happened while the activity was
     * away is applied too.
     */
    @Override
    protected void onResume() {
        super.onResume();
        stopped = false;
        updatePlayerViewMode();
    }

    /**
     * Turns off autoplay before stopping, so the player does not start by itself later.
     */
    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
        if (mAliyunVodPlayerView != null) {
            mAliyunVodPlayerView.setAutoPlay(false);
            mAliyunVodPlayerView.onStop();
        }
    }

    /**
     * Shows loading before the request; the result arrives in onCourseDetailLoaded.
     */
    public void requestCourseDetail() {
        mMultiStatusView.showLoading();
        presenter.requestCourseDetail(courseId);
    }

    /**
     * Maps 0–255 onto the window's 0–1 brightness scale; 128 gives about 0.502 and 255 gives 1.0.
     */
    @Override
    public void setWindowBrightness(int brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness / 255.0f;
        window.setAttributes(lp);
    }

    @Override
    public void showMore() {
        mShowMoreView.setVisibility(View.VISIBLE);
    }

    /**
     * Copies only the tag names into new TagItems in the same order; an empty list gives an empty
     * result.
     */
    public List<TagItem> buildTagItems(List<CourseBean.TagsBean> tags) {
        List<TagItem> tagItems = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(tags)) {
            for (int i = 0; i < tags.size(); i++) {
                TagItem item = new TagItem();
                item.name = tags.get(i).getTagName();
                tagItems.add(item);
            }
        }
        return tagItems;
    }

}
