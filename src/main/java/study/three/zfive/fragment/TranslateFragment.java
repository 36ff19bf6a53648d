/*
 * Lets the user pick source and target languages, swap them and translate the text in
 * et_translate, writing the result back into the same field. Language picks and swaps call
 * translateText at once, while the translate, clear and copy buttons only store a pendingAction
 * code and call schedulePending. afterInit later runs that code on the qtb_translate view's
 * message queue and resets it to -1. Every view is fetched through findCachedViewById, whose
 * id-to-view map onDestroyView empties so that a recreated layout is searched again.
 */
package study.three.zfive.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

import study.three.zfive.App;
import study.three.zfive.R;
import study.three.zfive.activity.SettingActivity;
import study.three.zfive.ad.AdFragment;
import study.three.zfive.entity.LanguageModel;
import study.three.zfive.util.LanguageList;
import study.three.zfive.util.PrefsHelper;
import study.three.zfive.util.ResultNotifier;
import study.three.zfive.util.TranslateApi;
import study.three.zfive.util.TranslateCallback;
import study.three.zfive.view.ListDialog;

/**
 * Translation screen. Copy, translate and clear do not run on tap: each waits for schedulePending
 * and runs later from afterInit.
 */
public final class TranslateFragment extends AdFragment {

    // Views looked up by id, cached until the view is destroyed
    private HashMap<Integer, View> viewCache;

    /**
     * Source and target language codes.
     */
    private String fromLanguage = "auto";
    /**
     * Both codes start as "auto". Each picker rejects a code equal to the other side's code.
     */
    private String toLanguage = "auto";


    // 1 = copy, 2 = translate, 3 = clear; -1 = nothing pending
    private int pendingAction = -1;
    /**
     * Filled when copy is tapped, so afterInit copies the text as it was at the tap, not as it is
     * when the action runs.
     */
    private String copyText = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_translate;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);

        // Opens SettingActivity with no extras, since the Pair array is empty.
        findCachedViewById(R.id.qib_setting).setOnClickListener(view ->
                AnkoInternals.internalStartActivity(requireActivity(), SettingActivity.class, new Pair[0]));


        bindClickListeners();
    }

    private void bindClickListeners() {
        findCachedViewById(R.id.qtv_language1).setOnClickListener(view -> {
            ListDialog dialog = new ListDialog(getContext());
            dialog.setItems(LanguageList.getAllLanguages(), (dialog1, which) -> {
                LanguageModel item = LanguageList.getAllLanguages().get(which);
                // A pick equal to the target code shows a toast and leaves the dialog open. Any
                // other pick closes it, stores the code, updates the label and translates the
                // current text again.
                if (Intrinsics.areEqual(toLanguage, item.getCode())) {
                    Toast.makeText(context, "请选择不同语言进行翻译！", Toast.LENGTH_SHORT).show();
                } else {
                    dialog1.dismiss();
                    fromLanguage = item.getCode();
                    ((QMUIAlphaTextView) findCachedViewById(R.id.qtv_language1)).setText(item.getTitle());
                    translateText();
                }
            });
            dialog.showDialog();
        });
        findCachedViewById(R.id.qtv_language2).setOnClickListener(view -> {
            ListDialog dialog = new ListDialog(getContext());
            // The target list comes from getLanguages, not getAllLanguages, and the tapped index
            // is mapped back through the same call, so both calls must return the same order.
            dialog.setItems(LanguageList.getLanguages(), (dialog12, which) -> {
                LanguageModel item = LanguageList.getLanguages().get(which);
                if (Intrinsics.areEqual(fromLanguage, item.getCode())) {
                    Toast.makeText(context, "请选择不同语言进行翻译！", Toast.LENGTH_SHORT).show();
                } else {
                    dialog12.dismiss();
                    toLanguage = item.getCode();
                    ((QMUIAlphaTextView) findCachedViewById(R.id.qtv_language2)).setText(item.getTitle());
                    translateText();
                }
            });
            dialog.showDialog();
        });
        findCachedViewById(R.id.qib_switch).setOnClickListener(view -> {
            // Swapping is refused while the source is "auto", so a swap can never make "auto" the
            // target.
            if (Intrinsics.areEqual(fromLanguage, "auto")) {
                return;
            }
            // The old source code and label are saved before being overwritten. For example, from
            // "en" to "fr" becomes from "fr" to "en", with the labels swapped the same way, and
            // then the text is translated again.
            String code1 = fromLanguage;
            String text1 = ((QMUIAlphaTextView) findCachedViewById(R.id.qtv_language1)).getText().toString();
            ((QMUIAlphaTextView) findCachedViewById(R.id.qtv_language1))
                    .setText(((QMUIAlphaTextView) findCachedViewById(R.id.qtv_language2)).getText());
            ((QMUIAlphaTextView) findCachedViewById(R.id.qtv_language2)).setText(text1);
            fromLanguage = toLanguage;
            toLanguage = code1;
            translateText();
        });
        findCachedViewById(R.id.qib_translate).setOnClickListener(view -> {
            // The work is deferred until the ad is done. afterInit reads this value and
            // resets it.
            pendingAction = 2;
            schedulePending();
        });
        findCachedViewById(R.id.qib_clear).setOnClickListener(view -> {
            pendingAction = 3;
            schedulePending();
        });
        findCachedViewById(R.id.qib_copy).setOnClickListener(view -> {
            copyText = ((EditText) findCachedViewById(R.id.et_translate)).getText().toString();
            pendingAction = 1;
            schedulePending();
        });
    }

    private void translateText() {
        String text = ((EditText) findCachedViewById(R.id.et_translate)).getText().toString();
        // Empty input sends no request and does not touch the counter.
        if (text.length() == 0) {
            ((EditText) findCachedViewById(R.id.et_translate)).setText("");
            return;
        }


        // Count translations; from the fifth on the helper takes over instead
        PrefsHelper sp = new PrefsHelper(getContext(), "sp");
        // When nothing is stored, the read defaults to 1 but the write starts from 0. Over five
        // calls the stored value goes 1, 2, 3, 4, 5, so the sixth call reads 5 and shows the busy
        // toast. The count lives in the "sp" preferences, so it outlives this fragment.
        int times = sp.getInt("times", 1);
        if (times >= 5) {
            sp.showBusyToast();
            return;
        } else {
            sp.putInt("times", sp.getInt("times", 0) + 1);
        }
        // On success the input is replaced by the result, so a later translate or copy works on
        // the translated text.
        TranslateApi.translate(TranslateFragment.this, text, fromLanguage, toLanguage, new TranslateCallback() {
            @Override
            public final void onSuccess(String result) {
                ((EditText) findCachedViewById(R.id.et_translate)).setText(result);
            }

            @Override
            public void onError(String error) {
                ResultNotifier.notify(this, error);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the map keeps views from the destroyed layout from being returned after the
        // view is created again.
        clearViewCache();
    }

    @Override
    protected void afterInit() {
        // The reset to -1 runs after every case, including unknown codes, so each stored action
        // runs at most once.
        findCachedViewById(R.id.qtb_translate).post(() -> {
            if (pendingAction != -1) {
                switch (pendingAction) {
                    case 1:
                        // When there is no captured text, a fail tip is shown and the clipboard is
                        // left unchanged.
                        if (copyText.length() > 0) {
                            App.getInstance().copyToClipboard(copyText);
                            showSuccessTip(findCachedViewById(R.id.qtb_translate), "复制成功~");
                        } else {
                            showFailTip(findCachedViewById(R.id.qtb_translate), "没有可以复制的内容");
                        }
                        break;
                    case 2:
                        translateText();
                        break;
                    case 3:
                        ((EditText) findCachedViewById(R.id.et_translate)).setText(null);
                        break;
                }
            }
            pendingAction = -1;
        });
    }

    public void clearViewCache() {
        HashMap<Integer, View> map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    /**
     * The map is created on first use. On a miss, the id is searched under getView(). If there is
     * no root view yet, null is returned and nothing is cached. A null search result is stored,
     * but because get then returns null, the next call searches again.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
