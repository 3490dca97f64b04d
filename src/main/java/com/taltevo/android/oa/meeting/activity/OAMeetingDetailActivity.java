/*
 * Shows one meeting reservation. The reservation id comes from the "meetingReservationId" extra,
 * or from a DTO passed as JSON, which is rendered at once. In both cases the detail is then
 * requested from the server. Server results and bus-delivered DTOs both go through
 * getMeetingReservationDetailDTO. That method fills the views only for a DTO whose id equals
 * mReservationId, so updates for other reservations are dropped. A status event triggers a fresh
 * request.
 */
package com.taltevo.android.oa.meeting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.meeting.OAMeetingConstants;
import com.taltevo.android.oa.meeting.bean.MeetingStatusEvent;
import com.taltevo.android.oa.meeting.rest.GetMeetingReservationDetailRequest;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.meeting.GetMeetingReservationDetailCommand;
import com.taltevo.rest.meeting.GetMeetingReservationDetailRestResponse;
import com.taltevo.rest.meeting.MeetingInvitationDTO;
import com.taltevo.rest.meeting.MeetingReservationDetailDTO;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A meeting reservation: subject, room, time and attendees. It shows the reservation passed in
 * (MeetingReservationDetailDTO as JSON) and loads it again from the server by its id.
 */
public class OAMeetingDetailActivity extends BaseFragmentActivity implements RestCallback {

    private long mOrganizationId;
    private long mReservationId;
    private TextView mTvSubject;
    private TextView mTvRoom;
    private TextView mTvDate;
    private TextView mTvAttendees;
    private TextView mTvContent;

    public static void actionActivity(Context context, Bundle extras) {
        Intent intent = new Intent(context, OAMeetingDetailActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_meeting_detail);
        mTvSubject = (TextView) findViewById(R.id.tv_oa_meeting_subject);
        mTvRoom = (TextView) findViewById(R.id.tv_oa_meeting_room_name);
        mTvDate = (TextView) findViewById(R.id.tv_oa_meeting_room_date);
        mTvAttendees = (TextView) findViewById(R.id.tv_attendee_title);
        mTvContent = (TextView) findViewById(R.id.tv_oa_meeting_content);
        // With no extras an empty bundle is used, so both ids read as 0 and the request is sent
        // with 0.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        mOrganizationId = extras.getLong(OAMeetingConstants.ORGANIZATION_ID);
        mReservationId = extras.getLong("meetingReservationId");
        String dtoStr = extras.getString(OAMeetingConstants.MEETING_RESERVATION_DETAIL_DTO);
        if (!TextUtils.isEmpty(dtoStr)) {
            MeetingReservationDetailDTO dto = GsonHelper.fromJson(dtoStr, MeetingReservationDetailDTO.class);
            // The passed DTO's id replaces the extra's id, so the id filter in the render method
            // accepts this DTO and the reload asks for the same reservation.
            mReservationId = dto.getId();
            getMeetingReservationDetailDTO(dto);
        }
        // Runs even after a passed DTO was shown, so the screen is refreshed with server data; the
        // answer arrives in onRestComplete.
        loadDetail();
    }

    private void loadDetail() {
        GetMeetingReservationDetailCommand cmd = new GetMeetingReservationDetailCommand();
        cmd.setOrganizationId(mOrganizationId);
        cmd.setMeetingReservationId(mReservationId);
        GetMeetingReservationDetailRequest request = new GetMeetingReservationDetailRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /** A reservation that was booked or edited elsewhere. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMeetingReservationDetailDTO(MeetingReservationDetailDTO dto) {
        // The null check comes first because comparing the Long id with the long field unboxes it.
        // Example: with mReservationId 42, a DTO for reservation 17 is ignored.
        if (dto.getId() == null || dto.getId() != mReservationId) {
            return;
        }
        setTitle(dto.getSubject());
        mTvSubject.setText(dto.getSubject());
        mTvContent.setText(dto.getContent());
        mTvRoom.setText(dto.getMeetingRoomName());
        // The date line is written only when date, begin and end are all present; otherwise the
        // earlier text stays.
        if (dto.getMeetingDate() != null && dto.getExpectBeginTime() != null && dto.getExpectEndTime() != null) {
            mTvDate.setText(DateHelper.getMyMeetingDate(dto.getMeetingDate(), dto.getExpectBeginTime(), dto.getExpectEndTime()));
        }
        StringBuilder names = new StringBuilder();
        if (dto.getMeetingInvitationDTOS() != null) {
            for (MeetingInvitationDTO invitation : dto.getMeetingInvitationDTOS()) {
                // The separator goes only between names, giving "A、B、C". With no invitations the
                // builder stays empty and the attendee text is cleared.
                names.append(names.length() == 0 ? "" : "、").append(invitation.getSourceName());
            }
        }
        mTvAttendees.setText(names);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMeetingStatusEvent(MeetingStatusEvent event) {
        // Any status event reloads this reservation, whichever meeting the event is about.
        loadDetail();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast relies on this callback being set only on the
        // GetMeetingReservationDetailRequest built in loadDetail. A null DTO leaves the views as
        // they are.
        MeetingReservationDetailDTO dto = ((GetMeetingReservationDetailRestResponse) response).getResponse();
        if (dto != null) {
            getMeetingReservationDetailDTO(dto);
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        // On error nothing on screen changes; the last shown detail stays.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
