/*
 * Reuses TotalMemberListActivity's member list and paging, and adds an administration header and a
 * per-row tap that opens MineAdminIndividualDetailActivity. The inherited unfinished flag decides
 * which request listPage builds. It also decides which of two bean types fills rows, and the tap
 * handler has to tell those types apart. Each page asks for 20 members, using a page number passed
 * in by the base class.
 */
package com.fenvonia.moduleregulation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.librarycommon.listener.ItemClickListener;
import com.fenvonia.moduleregulation.R;
import com.fenvonia.moduleregulation.bean.ListMemberBean;
import com.fenvonia.moduleregulation.bean.ListUnfinishedMemberBean;
import com.fenvonia.moduleregulation.entity.ListAdminMemberEntity;
import com.fenvonia.moduleregulation.entity.ListAdminUnfinishedMemberEntity;

import rx.Observable;

/**
 * An administration's members, or with from "unfinished" those with unlearned lessons of its
 * yearly record (classAdminId, statsYear), under its picture, name and manager; a member opens
 * their learning progress. Extras as AdminDetailActivity sends them: from, id, statsYear,
 * unitName, imageId, manager, classAdminId.
 */
public class AdminMembersActivity extends TotalMemberListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.ll_member_list_admin).setVisibility(View.VISIBLE);
        // The appended query asks the image host for a 480-pixel-wide copy. The placeholder shows
        // until the image loads, or stays if loading fails.
        Glide.with(this).load(getIntent().getStringExtra("imageId") + "?x-oss-process=image/resize,w_480")
                .apply(new RequestOptions().placeholder(R.drawable.department).centerCrop())
                .into((ImageView) findViewById(R.id.iv_admin_icon));
        ((TextView) findViewById(R.id.tv_admin)).setText(getIntent().getStringExtra("unitName"));
        ((TextView) findViewById(R.id.tv_manager)).setText(getIntent().getStringExtra("manager"));
        // Taps are caught by one touch listener on the RecyclerView rather than by a listener on
        // each item.
        rvMemberList.addOnItemTouchListener(new ItemClickListener(rvMemberList) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // The bounds check skips taps that have no adapter position, which
                // getAdapterPosition reports as -1, and taps on positions past the loaded rows.
                int position = viewHolder.getAdapterPosition();
                if (position >= 0 && position < rows.size()) {
                    Object row = rows.get(position);
                    Intent intent = new Intent(AdminMembersActivity.this, MineAdminIndividualDetailActivity.class);
                    // statsYear and id come from the base class and go with every tap, so the
                    // detail screen keeps the same year and administration.
                    intent.putExtra("statsYear", statsYear);
                    intent.putExtra("id", id);
                    // Rows from the full list are ListMemberBean rows. Any other row is cast as an
                    // unfinished-member row, so rows must only ever hold these two types.
                    if (row instanceof ListMemberBean.MemberListBean) {
                        ListMemberBean.MemberListBean member = (ListMemberBean.MemberListBean) row;
                        intent.putExtra("memberRoleId", member.getMemberRoleId());
                        intent.putExtra("imageId", member.getImageId());
                        intent.putExtra("name", member.getName());
                    } else {
                        ListUnfinishedMemberBean.MemberListBean member = (ListUnfinishedMemberBean.MemberListBean) row;
                        intent.putExtra("memberRoleId", member.getMemberRoleId());
                        intent.putExtra("imageId", member.getImageId());
                        intent.putExtra("name", member.getName());
                    }
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
            }
        });
    }

    @Override
    protected Observable<?> listPage(String curPageNo) {
        // The unfinished request also carries the yearly record's classAdminId and statsYear,
        // while the full list needs only id.
        if (unfinished) {
            ListAdminUnfinishedMemberEntity entity = new ListAdminUnfinishedMemberEntity();
            entity.setId(id);
            entity.setClassAdminId(getIntent().getStringExtra("classAdminId"));
            entity.setStatsYear(statsYear);
            entity.setCurPageNo(curPageNo);
            // The page size is sent as the string "20" on both requests, so each page holds at
            // most 20 members.
            entity.setPageSize("20");
            return regulationApi.listAdminUnfinishedMember(entity);
        }
        ListAdminMemberEntity entity = new ListAdminMemberEntity();
        entity.setId(id);
        entity.setCurPageNo(curPageNo);
        entity.setPageSize("20");
        return regulationApi.listAdminMember(entity);
    }
}
