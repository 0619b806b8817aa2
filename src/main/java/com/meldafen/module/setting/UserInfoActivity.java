/*
 * Shows the signed-in user's profile and handles its exits: initView fills nickname, avatar and
 * phone from the account service, onClick closes the screen or opens a logout confirmation dialog,
 * and onActivityResult routes picked, cropped or uploaded images to AvatarUploader or
 * onPhotoSelected by request code. handleLoginEvent, subscribed on the main thread, closes the
 * page when an account event of type 8 arrives.
 */
package com.meldafen.module.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meldafen.R;
import com.meldafen.base.utils.ToastUtils;
import com.meldafen.business.account.model.UserInfo;
import com.meldafen.business.activity.BaseActivity;
import com.meldafen.business.drawable.ImageLoaderUtils;
import com.meldafen.business.drawable.ImageOptions;
import com.meldafen.business.event.AccountEvent;
import com.meldafen.business.fragment.BaseNiceDialog;
import com.meldafen.business.fragment.NiceDialogHolder;
import com.meldafen.business.fragment.NiceDialog;
import com.meldafen.business.fragment.ViewConvertListener;
import com.meldafen.business.manager.AccountManager;
import com.meldafen.business.utils.AvatarUploader;
import com.meldafen.business.utils.PhotoPicker;
import com.meldafen.business.util.StatusBarUtils;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/setting/UserInfoPage")
public class UserInfoActivity extends BaseActivity {

    /**
     * Matched in onActivityResult; it must differ from UCrop.REQUEST_CROP and 96 so each result
     * reaches the right branch.
     */
    private static final int REQUEST_PICK_IMAGE = 0x0a;

    @BindView(R.id.bar_status_bar)
    View mStatusBar;

    @BindView(R.id.img_avatar)
    ImageView mAvatarImageView;

    @BindView(R.id.tv_title)
    TextView mTitleTextView;
    @BindView(R.id.et_nickname)
    EditText mNickNameEditText;
    @BindView(R.id.tv_phone)
    TextView tvPhone;


    /**
     * Placeholder and error share the default avatar, so the slot shows it both while loading and
     * when loading fails.
     */
    private ImageOptions avatarOptions = new ImageOptions.ImageOptionsBuilder()
            .setPlaceholder(R.drawable.icon_default_avatar).error(R.drawable.icon_default_avatar)
            .build();
    private UserInfo userInfo;
    /**
     * Decides in onActivityResult whether a picked image path is uploaded straight away (true) or
     * passed to onPhotoSelected (false).
     */
    private boolean uploadOnPick = true;

    /**
     * Returning true opts this screen into the base class's EventBus handling that
     * handleLoginEvent depends on.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    /**
     * All four bound ids land here; img_back finishes and fl_login_out opens the logout dialog,
     * and the ids are distinct so at most one branch runs.
     */
    @OnClick({R.id.img_avatar, R.id.img_back, R.id.fl_login_out, R.id.iv_arrow1})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.img_back) {
            finish();
        }

        if (id == R.id.fl_login_out) {
            // The dialog's buttons are wired in convertView, which receives the holder for the
            // dialog_logout layout and the dialog itself for dismissing.
            NiceDialog.init().setLayoutId(R.layout.dialog_logout).setConvertListener(new ViewConvertListener() {
                @Override
                public void convertView(NiceDialogHolder holder, BaseNiceDialog baseNiceDialog) {
                    holder.getView(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            baseNiceDialog.dismiss();
                        }
                    });
                    holder.getView(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Logout is called only for a logged-in account, but the dialog is
                            // dismissed and the page finished either way, with the dialog closed
                            // before its host activity finishes.
                            if (AccountManager.getInstance().getAccountService().isLoggedIn(UserInfoActivity.this)) {
                                AccountManager.getInstance().getAccountService().logout(UserInfoActivity.this);
                            }
                            baseNiceDialog.dismiss();
                            finish();
                        }
                    });
                }
            }).show(getSupportFragmentManager());

        }

    }

    private void openPhotoPicker(int requestCode) {
        PhotoPicker.getInstance().open(this, requestCode);
    }

    private void uploadAvatar(String path) {
        AvatarUploader.upload(path, this);
    }

    private void onPhotoSelected(String path) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleLoginEvent(AccountEvent event) {
        // Null events and events arriving after the activity is destroyed are ignored.
        if (event == null || destroyed) {
            return;
        }
        if (event.getType() == 8) {
            finish();
            return;
        }
    }

    @Override
    protected void initView() {
        StatusBarUtils.setStatusBarHeight(this, mStatusBar);
        mTitleTextView.setText("个人信息");
        // When the account service returns null, the nickname, avatar and phone views keep their
        // layout contents.
        userInfo = AccountManager.getInstance().getAccountService().getUserInfo(this);
        if (userInfo != null) {
            mNickNameEditText.setText(userInfo.getNickname());
            // The avatar request uses the application context and is skipped entirely for a null
            // avatar, leaving the view as laid out.
            if (userInfo.getAvatar() != null) {
                ImageLoaderUtils.loadImage(
                        getApplicationContext(), mAvatarImageView, userInfo.getAvatar(), avatarOptions);
            }
            tvPhone.setText(userInfo.getMobile());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    // Only the first entry of the select_result list is used; a null path shows
                    // the re-upload hint instead.
                    ArrayList<String> pathList = data.getStringArrayListExtra("select_result");
                    String path = pathList.get(0);

                    if (path != null) {
                        if (uploadOnPick) {
                            uploadAvatar(path);
                        } else {
                            onPhotoSelected(path);
                        }
                    } else {
                        ToastUtils.show(this, getString(R.string.reupload_pic_tips));
                    }
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    // A cropped image is compressed first and passed on only when compression
                    // yields a non-empty path; an empty result is dropped without a message.
                    String path = UCrop.getOutput(data).getPath();
                    if (path != null) {
                        String newPath = AvatarUploader.compressImage(path);
                        if (!TextUtils.isEmpty(newPath)) {
                            onPhotoSelected(newPath);
                        }
                    } else {
                        ToastUtils.show(this, getString(R.string.reupload_pic_tips));
                    }
                }
                break;
            // Results for request code 96 go to AvatarUploader regardless of resultCode.
            case 96:
                AvatarUploader.handleUploadResult(data);
                break;
            default:
                break;
        }
    }

}
