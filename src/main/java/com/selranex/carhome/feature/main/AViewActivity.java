/*
 * Sets up a cloud speech recognizer when the view is built, configured for Mandarin dictation with
 * JSON results. A start button begins listening and a stop button ends it. Recognition results,
 * errors and speech begin/end events are only logged. The recognizer is kept in one field that the
 * click handlers read through getSpeechRecognizer and that onDestroy cancels and destroys. Views
 * are looked up through a lazily built id-to-view cache, and microphone permission is requested
 * through the base class's extra-permission hook.
 */
package com.selranex.carhome.feature.main;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.blankj.utilcode.util.LogUtils;
import com.selranex.carhome.R;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.SpeechUtility;
import com.daltevex.tcraftlib.base.BaseLoadingActivity;

import java.util.HashMap;

/**
 * Screen for trying out speech recognition: one button starts listening, another stops it, and
 * results and errors are only logged.
 */
public final class AViewActivity extends BaseLoadingActivity {

    /**
     * Maps boxed view ids to the views already found. It is created on the first findCachedView
     * call.
     */
    private HashMap viewCache;

    /**
     * Called from initView. It finds the tv_start and tv_stop buttons through findCachedView, so
     * the layout must already contain them.
     */
    private final void initSpeechRecognizer() {
        // Registers the app id with the SDK before the recognizer below is created from it.
        SpeechUtility.createUtility(getApplicationContext(), "appid=" + "YOUR_APP_ID");

        // The init result code is only logged. A failing code does not stop the parameter setup or
        // the button wiring.
        speechRecognizer = SpeechRecognizer.createRecognizer(this, new InitListener() {
            @Override
            public void onInit(int i) {
                LogUtils.e("SpeechRecognizer init() code = " + i);
            }
        });

        // Each parameter write re-reads the field and checks it for null. If createRecognizer gave
        // null, no parameter is set and both buttons do nothing.
        SpeechRecognizer speechRecognizer = this.speechRecognizer;

        if (speechRecognizer != null) {
            speechRecognizer.setParameter("cloud_grammar", null);
        }

        SpeechRecognizer speechRecognizer1 = this.speechRecognizer;

        if (speechRecognizer1 != null) {
            speechRecognizer1.setParameter("subject", null);
        }

        SpeechRecognizer speechRecognizer2 = this.speechRecognizer;

        if (speechRecognizer2 != null) {
            speechRecognizer2.setParameter("result_type", "json");
        }

        SpeechRecognizer speechRecognizer3 = this.speechRecognizer;

        if (speechRecognizer3 != null) {
            speechRecognizer3.setParameter("engine_type", "cloud");
        }

        SpeechRecognizer speechRecognizer4 = this.speechRecognizer;

        if (speechRecognizer4 != null) {
            speechRecognizer4.setParameter("language", "zh_cn");
        }

        SpeechRecognizer speechRecognizer5 = this.speechRecognizer;

        if (speechRecognizer5 != null) {
            speechRecognizer5.setParameter("accent", "mandarin");
        }

        SpeechRecognizer speechRecognizer6 = this.speechRecognizer;

        if (speechRecognizer6 != null) {
            // Endpoint timeouts in milliseconds: a session ends if no speech starts within 4000
            // ms, or after 1000 ms of silence once speech has ended.
            speechRecognizer6.setParameter("vad_bos", "4000");
        }

        SpeechRecognizer speechRecognizer7 = this.speechRecognizer;

        if (speechRecognizer7 != null) {
            speechRecognizer7.setParameter("vad_eos", "1000");
        }

        SpeechRecognizer speechRecognizer8 = this.speechRecognizer;

        if (speechRecognizer8 != null) {
            // With asr_ptt set to "1", punctuation is kept in the recognized text.
            speechRecognizer8.setParameter("asr_ptt", "1");
        }

        ((Button) findCachedView(R.id.tv_start)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SpeechRecognizer dialog = getSpeechRecognizer();

                if (dialog != null) {
                    dialog.startListening(new RecognizerListener() {

                        @Override
                        public void onBeginOfSpeech() {
                            LogUtils.e("onBeginOfSpeech");
                        }

                        @Override
                        public void onEvent(int i, int i1, int i2, Bundle bundle) {
                        }

                        @Override
                        public void onVolumeChanged(int i, byte[] bytes) {
                        }

                        @Override
                        public void onResult(RecognizerResult recognizerResult, boolean b) {
                            // Each partial or final result is logged as its raw string, which is
                            // JSON because of result_type. The boolean marks the last result and
                            // is ignored.
                            LogUtils.e(recognizerResult != null ? recognizerResult.getResultString() : null);
                        }

                        @Override
                        public void onError(SpeechError speechError) {
                            LogUtils.e(speechError != null ? speechError.getPlainDescription(true) : null);
                        }

                        @Override
                        public void onEndOfSpeech() {
                            LogUtils.e("onEndOfSpeech");
                        }
                    });
                }
            }
        });

        ((Button) findCachedView(R.id.tv_stop)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SpeechRecognizer dialog = getSpeechRecognizer();

                if (dialog != null) {
                    // stopListening ends recording but still lets the final result arrive.
                    // onDestroy uses cancel instead, which drops it.
                    dialog.stopListening();
                }
            }
        });
    }

    /**
     * A lookup that finds nothing stores null. Because a null entry fails the check on the next
     * call, a missing view is searched for again each time.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    @Override
    protected String[] getExtraPermissions() {
        // Needed so the recognizer can read from the microphone.
        return new String[]{"android.permission.RECORD_AUDIO"};
    }

    public final SpeechRecognizer getSpeechRecognizer() {
        return speechRecognizer;
    }

    private SpeechRecognizer speechRecognizer;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        SpeechRecognizer speechRecognizer = this.speechRecognizer;

        if (speechRecognizer != null) {
            // Any running session is cancelled first, then the recognizer is destroyed. Both steps
            // are skipped when it was never created.
            speechRecognizer.cancel();
        }

        SpeechRecognizer speechRecognizer1 = this.speechRecognizer;

        if (speechRecognizer1 != null) {
            speechRecognizer1.destroy();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_a_view;
    }

    @Override
    protected void initView() {
        initSpeechRecognizer();
    }

    @Override
    protected void initData() {

    }
}
