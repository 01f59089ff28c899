/*
 * Shows one question with its options in a two-column grid and records the user's taps as an
 * answer string, or switches to a review mode with the answer and analysis. showItem builds the
 * option adapter and a touch listener. On each tap the listener rewrites the answer field and
 * passes it back to the adapter. getAnswer reads that field when the caller handles submit. The
 * submit, cancel and dismiss buttons only forward clicks to listeners set by the caller.
 */
package com.fenvonia.modulecourse.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.librarycommon.listener.ItemClickListener;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.adapter.OptionAdapter;
import com.fenvonia.modulecourse.adapter.OptionAdapter.OptionViewHolder;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoBean.LearningItemListBean;
import com.fenvonia.modulecourse.bean.GetTeachingRefItemLearningInfoBean.LearningItemListBean.PaListBean;

import java.util.ArrayList;
import java.util.List;

public class PalistDialog extends Dialog {

    @BindView(R.id.tv_item_content)
    TextView tvItemContent;
    @BindView(R.id.rv_palist)
    RecyclerView rvPalist;
    @BindView(R.id.tv_item_answer)
    TextView tvItemAnswer;
    @BindView(R.id.tv_item_analysis)
    TextView tvItemAnalysis;
    @BindView(R.id.ll_analysis)
    LinearLayout llAnalysis;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.btn_dismiss)
    Button btnDismiss;
    @BindView(R.id.ll_dismiss)
    LinearLayout llDismiss;
    @BindView(R.id.ll_item_answer)
    LinearLayout llItemAnswer;
    /**
     * Starts empty and changes only through the option taps handled in showItem.
     */
    private String answer = "";

    public PalistDialog(Context context) {
        super(context, R.style.DialogStyle);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_palist);
        ButterKnife.bind(this);
    }

    /**
     * Review mode: shows the analysis and dismiss bar and hides the cancel and submit bar.
     * itemAnswer must be non-null, since isEmpty is called on it; an empty answer hides its row.
     */
    public void showAnalysis(String itemAnswer, String itemAnalysis) {
        llAnalysis.setVisibility(View.VISIBLE);
        llDismiss.setVisibility(View.VISIBLE);
        llBtn.setVisibility(View.GONE);

        tvItemAnswer.setText(itemAnswer);
        tvItemAnalysis.setText(itemAnalysis);
        if (itemAnswer.isEmpty()) {
            llItemAnswer.setVisibility(View.GONE);
        }
    }

    public void showItem(LearningItemListBean itemListBean) {
        // A switch on a String throws NullPointerException if getItemType returns null. Types "0"
        // to "4" get their own label, and any other value is labelled as single choice.
        switch (itemListBean.getItemType()) {
            case "0":
                tvItemContent.setText("[单选题]" + itemListBean.getItemContent());
                break;
            case "1":
                tvItemContent.setText("[多选题]" + itemListBean.getItemContent());
                break;
            case "2":
                tvItemContent.setText("[开放型单选题]" + itemListBean.getItemContent());
                break;
            case "3":
                tvItemContent.setText("[开放型多选题]" + itemListBean.getItemContent());
                break;
            case "4":
                tvItemContent.setText("[判断题]" + itemListBean.getItemContent());
                break;
            default:
                tvItemContent.setText("[单选题]" + itemListBean.getItemContent());
                break;
        }

        // A null stored answer becomes empty, so the adapter always receives a String.
        String userAnswer = "";
        if (itemListBean.getUserAnswer() != null) {
            userAnswer = itemListBean.getUserAnswer();
        }
        String itemType = itemListBean.getItemType();
        OptionAdapter adapter = new OptionAdapter(getContext(), userAnswer, itemType);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvPalist.setAdapter(adapter);
        rvPalist.setLayoutManager(gridLayoutManager);

        // True/false items get their two options, T and F, built here instead of read from
        // getPaList.
        if ("4".equals(itemListBean.getItemType())) {
            PaListBean paListBeanTrue = new PaListBean();
            paListBeanTrue.setOptionNo("T");
            PaListBean paListBeanFales = new PaListBean();
            paListBeanFales.setOptionNo("F");
            List<PaListBean> paList = new ArrayList<>();
            paList.add(paListBeanTrue);
            paList.add(paListBeanFales);
            adapter.setList(paList);
        } else {
            adapter.setList(itemListBean.getPaList());
        }

        rvPalist.addOnItemTouchListener(new ItemClickListener(rvPalist) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Assumes the adapter creates only OptionViewHolder instances.
                OptionViewHolder optionHolder = (OptionViewHolder) vh;
                // Types "0", "2", "4" and any unknown type reach the single-answer branch and keep
                // only the last tapped option; "1" and "3" toggle options in and out of one
                // combined string.
                switch (itemType) {
                    case "0":
                    case "2":
                    default:
                        answer = optionHolder.tvSingleOptionNo.getText().toString();
                        break;
                    case "1":
                    case "3":
                        // 多选：再次点击已选中的选项时取消选择
                        if (Color.WHITE == optionHolder.tvMultipleOptionNo.getCurrentTextColor()) {
                            answer = answer.replace(optionHolder.tvMultipleOptionNo.getText().toString(), "");
                        } else {
                            answer += optionHolder.tvMultipleOptionNo.getText().toString();
                        }
                        break;
                }
                // Hands the updated answer to the adapter after every tap, so the adapter's
                // selection matches this field.
                adapter.setUserAnswer(answer);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
    }

    public void setDismissClickListener(View.OnClickListener listener) {
        btnDismiss.setOnClickListener(listener);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        btnCancel.setOnClickListener(listener);
    }

    public void setSubmitClickListener(View.OnClickListener listener) {
        btnSubmit.setOnClickListener(listener);
    }

    /**
     * Returns "" if no option has been tapped.
     */
    public String getAnswer() {
        return answer;
    }

    /**
     * Only toggles the button; nothing in this class calls it, so the caller decides when an
     * answer can be submitted.
     */
    public void setSubmitEnabled(boolean enabled) {
        btnSubmit.setEnabled(enabled);
    }
}
