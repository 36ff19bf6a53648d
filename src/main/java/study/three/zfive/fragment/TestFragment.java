/*
 * Test screen with four buttons that open a media picker for one picture, up to nine pictures, up
 * to nine videos, or up to nine audio files, using request codes 1 to 4. The launcher is
 * registered in onAttach. On a successful result, its callback uses the request code to build a
 * message and hands it to showSuccessTip, anchored on the top bar. Views are found through an
 * id-to-view cache that is filled lazily and emptied in onDestroyView.
 */
package study.three.zfive.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import java.util.HashMap;

import study.three.zfive.R;
import study.three.zfive.base.BaseFragment;

public final class TestFragment extends BaseFragment {
    /**
     * Views keyed by id; the map is created on the first lookup and cleared when the view
     * hierarchy is destroyed.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Assigned in onAttach; every click handler checks it for null before launching.
     */
    private ActivityResultLauncher<PickerMediaParameter> launcher;

    /**
     * Returns the fragment's launcher, which is null until onAttach has run.
     */
    public static final ActivityResultLauncher getLauncher(TestFragment fragment) {
        return fragment.launcher;
    }

    public static final void showResult(TestFragment fragment, View view, String text) {
        fragment.showSuccessTip(view, text);
    }

    /**
     * Does nothing if no lookup has created the map yet.
     */
    public void clearViewCache() {
        HashMap<Integer, View> hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for the id if there is one; otherwise it searches the current root
     * view and caches the result. It returns null when the fragment has no view.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        // Before the view is created or after it is destroyed, getView() is null, so nothing is
        // searched or cached.
        View root = getView();
        if (root == null) {
            return null;
        }
        view = root.findViewById(id);
        // A null result from findViewById is stored as well, but get then returns null again, so
        // the next call searches again.
        this.viewCache.put(id, view);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initView() {
    }

    /**
     * Each lookup result is cast or dereferenced without a null check, so this must run while the
     * layout's topBar and btn1 to btn4 exist.
     */
    @Override
    protected void loadData() {
        ((QMUITopBarLayout) findCachedViewById(R.id.topBar)).setTitle(R.string.app_name);
        // Request code 1 asks for pictures with no max set; the callback reads only the first
        // picked item for this code.
        findCachedViewById(R.id.btn1).setOnClickListener(new View.OnClickListener(){
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher currentLauncher = TestFragment.this.launcher;
                if (currentLauncher != null) {
                    PickerMediaParameter options = new PickerMediaParameter();
                    options.picture();
                    options.requestCode(1);
                    currentLauncher.launch(options);
                }
            }

        });
        // Request code 2 asks for up to nine pictures.
        findCachedViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher currentLauncher = TestFragment.this.launcher;
                if (currentLauncher != null) {
                    PickerMediaParameter options = new PickerMediaParameter();
                    options.picture();
                    options.max(9);
                    options.requestCode(2);
                    currentLauncher.launch(options);
                }
            }

        });
        // Request code 3 asks for up to nine videos.
        findCachedViewById(R.id.btn3).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher currentLauncher = TestFragment.this.launcher;
                if (currentLauncher != null) {
                    PickerMediaParameter options = new PickerMediaParameter();
                    options.video();
                    options.max(9);
                    options.requestCode(3);
                    currentLauncher.launch(options);
                }
            }

        });
        // Request code 4 asks for up to nine audio files.
        findCachedViewById(R.id.btn4).setOnClickListener(new View.OnClickListener(){
            @Override
            public final void onClick(View view) {
                ActivityResultLauncher currentLauncher = TestFragment.this.launcher;
                if (currentLauncher != null) {
                    PickerMediaParameter options = new PickerMediaParameter();
                    options.audio();
                    options.max(9);
                    options.requestCode(4);
                    currentLauncher.launch(options);
                }
            }

        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering in onAttach happens before the fragment is created, which AndroidX requires
        // for registerForActivityResult.
        this.launcher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public final void onActivityResult(PickerMediaResult result) {
                // When isSuccess() is false nothing is shown, and request codes other than 1 to 4
                // are ignored.
                if (result.isSuccess()) {
                    int code = result.getRequestCode();
                    if (code == 1) {
                        TestFragment fragment = TestFragment.this;
                        QMUITopBarLayout layout = (QMUITopBarLayout) fragment.findCachedViewById(R.id.topBar);
                        // Shows the path of the first picked item.
                        TestFragment.showResult(fragment, layout, result.getResultData().get(0).getPath());
                    } else if (code == 2) {
                        TestFragment fragment = TestFragment.this;
                        QMUITopBarLayout layout = (QMUITopBarLayout) fragment.findCachedViewById(R.id.topBar);
                        // Builds a count message; for example, three picked pictures give 选择了3张图片.
                        StringBuilder sb = new StringBuilder();
                        sb.append("选择了");
                        sb.append(result.getResultData().size());
                        sb.append("张图片");
                        TestFragment.showResult(fragment, layout, sb.toString());
                    } else if (code == 3) {
                        TestFragment fragment = TestFragment.this;
                        QMUITopBarLayout layout = (QMUITopBarLayout) fragment.findCachedViewById(R.id.topBar);
                        // Same pattern with a video unit; two picked videos give 选择了2个视频.
                        StringBuilder sb = new StringBuilder();
                        sb.append("选择了");
                        sb.append(result.getResultData().size());
                        sb.append("个视频");
                        TestFragment.showResult(fragment, layout, sb.toString());
                    } else if (code == 4) {
                        TestFragment fragment = TestFragment.this;
                        QMUITopBarLayout layout = (QMUITopBarLayout) fragment.findCachedViewById(R.id.topBar);
                        // Same pattern with an audio unit; four picked files give 选择了4个音频.
                        StringBuilder sb = new StringBuilder();
                        sb.append("选择了");
                        sb.append(result.getResultData().size());
                        sb.append("个音频");
                        TestFragment.showResult(fragment, layout, sb.toString());
                    }
                }
            }

        });
    }

    @Override
    public void onDestroyView() {
        // Clearing after the superclass call drops views from the destroyed hierarchy, so a
        // recreated view is searched fresh instead of returning stale cached views.
        super.onDestroyView();
        clearViewCache();
    }
}
