package com.video.dorralio.Service;

import com.video.dorralio.modalclass.EffectClass;
import com.video.dorralio.modalclass.ResponseData;
import com.video.dorralio.modalclass.WhatsNewObject;

import ei.b_2;

import gi.f_2;
import gi.t_2;

import java.util.List;

public interface VideoStatusService {
    @f_2("videos")
    b_2<ResponseData<List<EffectClass>>>getEffectsList(@t_2("skip")Integer skip, @t_2("limit")Integer limit, @t_2("order_by")Integer orderBy, @t_2("search")String search);

    @f_2("latest-release")
    b_2<ResponseData<WhatsNewObject>>getLatestRelease();

}
