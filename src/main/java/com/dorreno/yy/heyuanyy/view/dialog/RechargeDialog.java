/*
 * Shows a centred confirmation dialog with a text message, a close button and a confirm button.
 * The confirm button reports a caller-chosen type string through DialogReturnInterfaces and then
 * dismisses. setContent must be called before the view is built, because initView reads content to
 * fill the message text.
 */
package com.dorreno.yy.heyuanyy.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorreno.yy.heyuanyy.R;
import com.dorreno.yy.heyuanyy.interfaces.DialogReturnInterfaces;

public class RechargeDialog extends BaseDialogFragment {

    private TextView idTvClose;
    private String content,type;
    private DialogReturnInterfaces dialogReturnInterfaces;
    private TextView idTvRight;
    private TextView idTvContent;

    /**
     * Stores the message text, the type echoed back on confirm, and the callback; a null content
     * would show as the text "null" because initView concatenates it into a string.
     */
    public void setContent(String content,String type, DialogReturnInterfaces dialogReturnInterfaces){
        this.content=content;
        this.type=type;
        this.dialogReturnInterfaces =dialogReturnInterfaces;
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置宽度
        mWindow.setGravity(Gravity.CENTER);
        mWindow.setWindowAnimations(R.style.BottomAnimation);
        mWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_recharge;
    }

    @Override
    protected void initView() {
        super.initView();
        idTvClose = mRootView.findViewById(R.id.id_tv_close);
        idTvRight = mRootView.findViewById(R.id.id_tv_right);
        idTvContent = mRootView.findViewById(R.id.id_tv_content);
        idTvContent.setText(""+content);
    }

    @Override
    protected void setListener() {
        super.setListener();
        idTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        idTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type given to setContent is passed back unchanged, then the dialog
                // dismisses.
                dialogReturnInterfaces.dialogReturn(type);
                dismiss();
            }
        });
    }
}
