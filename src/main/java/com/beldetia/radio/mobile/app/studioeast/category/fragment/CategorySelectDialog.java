/*
 * Full-screen dialog that lets the user walk a category tree and pick one category. The adapter,
 * built with the dialog, fetches the top level and reports back through onDataReceived, which
 * stores the list and hides the spinner. Tapping a leaf reports it to the CategorySelected
 * listener and closes the dialog. Tapping a node with children pushes the current node onto a
 * stack and shows the children. Back pops that stack and returns to the top-level list when it is
 * empty, and syncDone keeps the Done button in step with whether a node is open.
 */
package com.beldetia.radio.mobile.app.studioeast.category.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldetia.radio.mobile.app.studioeast.R;
import com.beldetia.radio.mobile.app.studioeast.SvaraApplication;
import com.beldetia.radio.mobile.app.studioeast.apiclient.model.entity.TtxModel;
import com.beldetia.radio.mobile.app.studioeast.category.adapter.CategoryDialogAdapter;
import com.beldetia.radio.mobile.app.studioeast.dialog.BaseDialog;

import java.util.LinkedList;
import java.util.List;

public class CategorySelectDialog extends BaseDialog implements CategoryDialogAdapter.CategorySelectDialogListener {

    /**
     * Optional, since every use checks for null first.
     */
    private CategorySelected categorySelected;
    /**
     * The node whose children are shown, or null at the top level; this is also the value Done
     * reports.
     */
    private TtxModel selectedTtx;
    /**
     * Stack of the parents of selectedTtx, most recent first, read by onBack.
     */
    private LinkedList<TtxModel> ttxModelLinkedList;
    private View btnDone;
    private TextView tvTitle;
    private View spinKit;
    /**
     * Built when the field is initialised, so the category request starts when the dialog object
     * is created, before onCreate runs.
     */
    private CategoryDialogAdapter categoryDialogAdapter = new CategoryDialogAdapter(SvaraApplication.getAppContext(), this);
    /**
     * Top-level list from the server: null until the request ends, and empty if it failed.
     */
    private List<TtxModel> ttxModels;

    public CategorySelectDialog setListener(CategorySelected categorySelected) {
        this.categorySelected = categorySelected;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Navigation state is reset on each onCreate, so the dialog always opens at the top level.
        ttxModelLinkedList = new LinkedList<>();
        selectedTtx = null;
        // If the data has already arrived, the top-level rows are put back in case the adapter was
        // last showing a subcategory.
        if (ttxModels != null) {
            categoryDialogAdapter.replaceData(ttxModels);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a window there is nothing to resize, so the default size stays.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_category, container, false);
        View btnBack = view.findViewById(R.id.btnBack);
        btnDone = view.findViewById(R.id.btnDone);
        tvTitle = view.findViewById(R.id.tvTitle);
        spinKit = view.findViewById(R.id.spinKit);
        RecyclerView rvCategory = view.findViewById(R.id.rvCategory);
        rvCategory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvCategory.setAdapter(categoryDialogAdapter);

        btnBack.setOnClickListener(v -> onBack());
        // Data that arrived before this view existed found spinKit null, so the spinner is hidden
        // here instead.
        if (ttxModels != null) {
            spinKit.setVisibility(View.GONE);
        }
        // No node is open yet, so this hides Done.
        syncDone();
        return view;
    }

    /**
     * Done appears only while a node with children is open, and it confirms that node rather than
     * one of its children.
     */
    private void syncDone() {
        if (selectedTtx == null) {
            btnDone.setVisibility(View.INVISIBLE);
            btnDone.setOnClickListener(null);
        } else {
            btnDone.setVisibility(View.VISIBLE);
            btnDone.setOnClickListener(view -> {
                if (categorySelected != null) {
                    categorySelected.onCategorySelected(selectedTtx);
                }
                dismiss();
            });
        }
    }

    @Override
    public void onDataReceived(List<TtxModel> ttxModels) {
        this.ttxModels = ttxModels;
        // the request starts with the adapter, so data may arrive before the view exists
        if (spinKit != null) {
            spinKit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCategorySelected(TtxModel ttxModel) {
        // A category without children is a final choice and closes the dialog; one with children
        // is opened.
        if (ttxModel.getChild() == null || ttxModel.getChild().isEmpty()) {
            if (categorySelected != null) {
                categorySelected.onCategorySelected(ttxModel);
            }
            dismiss();
        } else {
            if (selectedTtx != null) {
                // Example: tapping root A with nothing open sets selectedTtx to A and leaves the
                // stack empty; tapping its child B then pushes A, giving a stack [A] and
                // selectedTtx B.
                ttxModelLinkedList.addFirst(selectedTtx);
            }
            selectedTtx = ttxModel;
            tvTitle.setText(ttxModel.getT().getName());
            categoryDialogAdapter.replaceData(selectedTtx.getChildren());
        }
        syncDone();
    }

    private void onBack() {
        if (selectedTtx == null) {
            dismiss();
        } else {
            // poll takes the most recent parent, or returns null when the stack is empty.
            // Continuing the example: Back from B pops A, and Back again pops null and shows the
            // top-level list.
            selectedTtx = ttxModelLinkedList.poll();
            if (selectedTtx == null) {
                tvTitle.setText("Category");
                categoryDialogAdapter.replaceData(ttxModels);
            } else {
                tvTitle.setText(selectedTtx.getT().getName());
                categoryDialogAdapter.replaceData(selectedTtx.getChildren());
            }
            syncDone();
        }
    }

    public interface CategorySelected {
        void onCategorySelected(TtxModel selectedTtx);
    }
}
