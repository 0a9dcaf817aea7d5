package com.talnedor.songmaker.Rest;

import ei.b_2;

import gi.c_2;
import gi.e_2;
import gi.f_2;
import gi.i_2;
import gi.o_2;
import gi.y_2;

public interface ApiInterface {
    @e_2
    @o_2("song/song.php")
    b_2<Object> getAllSongList(
            @c_2("category") String counrtyId,
            @i_2("key") String key
    );

    @e_2
    @o_2("wishes-images/birthday_wishes_images.php")
    b_2<Object> getimagelist(
            @c_2("category") String counrtyId,
            @i_2("key") String key
    );

    @e_2
    @o_2("video-status/video-status.php")
    b_2<Object> getvideolist(
            @c_2("category") String counrtyId,
            @i_2("key") String key
    );


    @f_2("Birthday_Card/card.php")
    b_2<Object> getcardlist(@i_2("Authorization") String authorization,
                            @i_2("key") String key);

    @e_2
    @o_2
    b_2<Object> getapp(
            @y_2 String url,
            @i_2("Authorization") String authorization,
            @i_2("key") String key,
            @c_2("appname") String chkenb);


    @e_2
    @o_2
    b_2<Object> Insertname(
            @y_2 String url,
            @c_2("name") String key);

    @f_2
    b_2<Object> createsong(
            @y_2 String url

    );

    @f_2
    b_2<Object> getsongtoken(
            @y_2 String url,
            @i_2("Authorization") String authorization,
            @i_2("key") String key

    );


    @f_2("Photo-on-cake/photo-on-cake.php")
    b_2<Object> getphotooncakelist(@i_2("key") String key);

    @f_2("photoframe/birthday-photoframe.php")
    b_2<Object> getframelist(@i_2("key") String key);

    @f_2("name-on-cake/name-on-cake.php")
    b_2<Object> getcakelist(@i_2("key") String key);


    @f_2("gif/gif.php")
    b_2<Object> getgiflist(@i_2("key") String key);
}
