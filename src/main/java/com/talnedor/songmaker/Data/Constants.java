/*
 * Each list fetch sends KEY with its call, turns the body into a JSONArray through getData, and
 * replaces its static list with a new one before calling the caller's MyCallback, so a screen
 * should read the list only after that callback. The alarm helpers build one broadcast
 * PendingIntent per reminder, keyed by request code: setbday creates them, and cancelAlarm looks
 * them up again by the same component and code. setbday reads birthdays saved as Gson JSON in the
 * default prefs and records the highest birthday count in the "notification" prefs for
 * cancelAlarm.
 */
package com.talnedor.songmaker.Data;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnedor.songmaker.Rest.ApiInterface;
import com.talnedor.songmaker.UI.ModelsUI.Age;
import com.talnedor.songmaker.UI.ModelsUI.TimeDate;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import api.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's data hub: the lists loaded from the server (Rest/ApiInterface), the song token, and the
 * birthday reminders' alarms.
 * A server answer is {"status":"1","data":[...]}: song rows {title, url}, image rows {imgname, imgurl, imgthumb}.
 */
public class Constants {

    public static final String KEY = "API_KEY_PLACEHOLDER";

    /**
     * Sent only with the card-list request among the calls here.
     */
    public static String token = "";

    /**
     * Each list below is replaced, not cleared, by its fetch, so an adapter still holding the old
     * reference keeps showing the old rows.
     */
    public static ArrayList<model_lesson> AlSongList = new ArrayList<>();
    public static ArrayList<ModelCake> imagelist = new ArrayList<>();
    public static ArrayList<ModelCake> framelist = new ArrayList<>();
    public static ArrayList<ModelCake> giflist = new ArrayList<>();
    public static ArrayList<ModelCake> cardlist = new ArrayList<>();
    public static ArrayList<ModelCake> cakelist = new ArrayList<>();
    public static ArrayList<ModelCake> photocakelist = new ArrayList<>();
    public static ArrayList<Age> bdaydetails = new ArrayList<>();

    /**
     * Every fetch here reports through this once per call: error is true on a network failure, a
     * status other than "1", a missing array or a row that fails to parse.
     */
    public interface MyCallback {
        void callbackCall(boolean error);
    }

    public static ApiInterface getApi() {
        // Creates the service proxy from ApiClient's Retrofit instance on every call.
        return ApiClient.getClient().create(ApiInterface.class);
    }

    // The answer's "data" array, or null when the call failed.
    public static JSONArray getData(Response<Object> response) {
        try {
            if (response.isSuccessful() && response.body() != null) {
                // Retrofit decodes the body as a plain Object, so Gson writes it back to JSON text
                // for org.json to read its fields by name.
                JSONObject jsonObject = new JSONObject(new Gson().toJson(response.body()));
                // A missing status throws and is caught, and any value but "1" skips the return,
                // so both end in null.
                if (jsonObject.getString("status").equals("1")) {
                    return jsonObject.getJSONArray("data");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static void getsongslist(final MyCallback myCallback, String lang) {
        getApi().getAllSongList(lang, KEY).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                JSONArray data = getData(response);
                // A new list each time: the song screen clears the list it held before.
                ArrayList<model_lesson> list = new ArrayList<>();
                try {
                    // With data == null in the loop condition, a failed answer falls through to an
                    // empty list and error=true.
                    for (int i = 0; data != null && i < data.length(); i++) {
                        model_lesson song = new model_lesson();
                        song.setTitle(data.getJSONObject(i).getString("title"));
                        song.setDes(data.getJSONObject(i).getString("url"));
                        list.add(song);
                    }
                } catch (Exception e) {
                    // Rows parsed before a bad one stay in the list, yet the callback still
                    // reports an error; e.g. three rows with the third lacking "title" give two
                    // songs and error=true.
                    data = null;
                }
                AlSongList = list;
                myCallback.callbackCall(data == null);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // A failed call empties the song list rather than keeping the previous one.
                AlSongList = new ArrayList<>();
                myCallback.callbackCall(true);
            }
        });
    }

    // Fills one image list from the answer; the caller's callback gets error=true when it could not.
    public abstract static class ListCallback implements Callback<Object> {
        public final MyCallback myCallback;

        public ListCallback(MyCallback myCallback) {
            this.myCallback = myCallback;
        }

        /**
         * Subclasses store the list in their own static field; it is called once per response or
         * failure, always before the callback.
         */
        public abstract void setList(ArrayList<ModelCake> list);

        @Override
        public void onResponse(Call<Object> call, Response<Object> response) {
            JSONArray data = getData(response);
            ArrayList<ModelCake> list = new ArrayList<>();
            try {
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    ModelCake modelCake = new ModelCake();
                    modelCake.setImgname(item.optString("imgname"));
                    // imgname is optional, but a row without imgurl throws and turns the whole
                    // answer into an error.
                    modelCake.setImgurl(item.getString("imgurl"));
                    // imgthumb falls back to the full image URL, so a row that has only imgurl
                    // uses that same URL as its thumbnail.
                    modelCake.setImgthumb(item.optString("imgthumb", item.getString("imgurl")));
                    list.add(modelCake);
                }
            } catch (Exception e) {
                data = null;
            }
            setList(list);
            myCallback.callbackCall(data == null);
        }

        @Override
        public void onFailure(Call<Object> call, Throwable t) {
            setList(new ArrayList<ModelCake>());
            myCallback.callbackCall(true);
        }
    }

    public static void getimagelist(MyCallback myCallback, String category) {
        // The category string decides which image set the server returns into imagelist.
        getApi().getimagelist(category, KEY).enqueue(new ListCallback(myCallback) {
            @Override
            public void setList(ArrayList<ModelCake> list) {
                imagelist = list;
            }
        });
    }

    public static void getcakelist(MyCallback myCallback) {
        getApi().getcakelist(KEY).enqueue(new ListCallback(myCallback) {
            @Override
            public void setList(ArrayList<ModelCake> list) {
                cakelist = list;
            }
        });
    }

    public static void getphotocakelist(MyCallback myCallback) {
        getApi().getphotooncakelist(KEY).enqueue(new ListCallback(myCallback) {
            @Override
            public void setList(ArrayList<ModelCake> list) {
                photocakelist = list;
            }
        });
    }

    public static void getgiflist(MyCallback myCallback) {
        getApi().getgiflist(KEY).enqueue(new ListCallback(myCallback) {
            @Override
            public void setList(ArrayList<ModelCake> list) {
                giflist = list;
            }
        });
    }

    public static void getframelist(MyCallback myCallback) {
        getApi().getframelist(KEY).enqueue(new ListCallback(myCallback) {
            @Override
            public void setList(ArrayList<ModelCake> list) {
                framelist = list;
            }
        });
    }

    public static void getcardlist(MyCallback myCallback) {
        // The only list request here that sends the token.
        getApi().getcardlist(token, KEY).enqueue(new ListCallback(myCallback) {
            @Override
            public void setList(ArrayList<ModelCake> list) {
                cardlist = list;
            }
        });
    }

    // Asks the server for the song with this name; error=true when there is none (or no answer).
    public static void createsong(final MyCallback myCallback, String NAME) {
        String url;
        try {
            // URL-encodes the name so spaces and symbols survive in the query, e.g. "Ana Maria"
            // becomes Ana+Maria; if encoding throws, the raw name is used instead.
            url = "song/createsong.php?name=" + URLEncoder.encode(NAME, "UTF-8");
        } catch (Exception e) {
            url = "song/createsong.php?name=" + NAME;
        }
        getApi().createsong(url).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                boolean found = false;
                try {
                    // found needs a successful reply whose JSON has "exists" true; a missing key
                    // or a null body throws inside the try and counts as not found.
                    found = response.isSuccessful() && new JSONObject(new Gson().toJson(response.body())).getBoolean("exists");
                } catch (Exception e) {
                }
                myCallback.callbackCall(!found);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                myCallback.callbackCall(true);
            }
        });
    }

    // Tells the server a name that has no song yet, so that one can be made for it.
    public static void callname(String name) {
        // Both the reply and any failure are ignored.
        getApi().Insertname("song/insertname.php", name).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }

    public static PendingIntent getAlarmIntent(Context context, int requestCode, String name, int flags) {
        // By name: the receiver's screen chain needs no compiling here.
        Intent intent = new Intent().setClassName(context, "com.talnedor.songmaker.Services.AlarmReceiver");
        // The name extra plays no part in PendingIntent matching, which compares action, data,
        // type, class and categories, so cancelAlarm can find this intent with a null name.
        intent.putExtra("name", name);
        if (Build.VERSION.SDK_INT >= 23) {
            // FLAG_IMMUTABLE exists from API 23, and from Android 12 a mutability flag is required
            // when creating a PendingIntent.
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, requestCode, intent, flags);
    }

    /**
     * Sets an alarm (AlarmReceiver) for every reminder of every saved birthday (prefs "MyObject"),
     * unless reminders are switched off (prefs "notification"/"isnotify").
     * Reminder fromday: 1-3 = days before, 0 = 15 minutes before (the eve at its time), 5 = the day itself.
     * Request code = birthday index * 10 + reminder index.
     */
    public static void setbday(Context context) {
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences notification = context.getSharedPreferences("notification", 0);
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString("MyObject", "");
        // An empty or absent "MyObject" makes Gson return null, and the check below then returns
        // without setting any alarm.
        ArrayList<Age> ages = new Gson().fromJson(json, new TypeToken<ArrayList<Age>>() {}.getType());
        if (ages == null || !notification.getBoolean("isnotify", true)) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        // "hh:mm a" parses 12-hour text such as "09:30 PM", and HOUR_OF_DAY below then reads 21.
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
        for (int i = 0; i < ages.size(); i++) {
            Age age = ages.get(i);
            if (age.getDate() == null) {
                continue;
            }
            for (int j = 0; j < age.getDate().size(); j++) {
                TimeDate timeDate = age.getDate().get(j);
                // A parse failure skips only this reminder; the others are still set.
                try {
                    Calendar bday = Calendar.getInstance();
                    bday.setTime(dateFormat.parse(age.getBdaydate()));
                    Calendar time = Calendar.getInstance();
                    time.setTime(timeFormat.parse(timeDate.getTime()));
                    // e.g. fromday 2 gives 2, fromday 0 gives 1, and fromday 5 or any other value
                    // gives 0.
                    int daysBefore = timeDate.getFromday() >= 1 && timeDate.getFromday() <= 3 ? timeDate.getFromday()
                            : timeDate.getFromday() == 0 ? 1 : 0;
                    // The next time this reminder comes, this year or a later one.
                    int year = Calendar.getInstance().get(Calendar.YEAR);
                    Calendar alarm = Calendar.getInstance();
                    do {
                        // clear() drops the previous pass's fields, and year++ moves one year
                        // ahead each pass until the alarm lies in the future. E.g. a birthday on
                        // the 15th at 09:30 PM with fromday 2 fires on the 13th at 21:30 this
                        // year, or next year if that moment has passed. Calendar's lenient fields
                        // let subtracting days cross into the previous month, and roll the 29th of
                        // February to 1 March in a non-leap year.
                        alarm.clear();
                        alarm.set(year++, bday.get(Calendar.MONTH), bday.get(Calendar.DAY_OF_MONTH),
                                time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
                        alarm.add(Calendar.DAY_OF_MONTH, -daysBefore);
                    } while (alarm.getTimeInMillis() <= System.currentTimeMillis());
                    // AlarmManager.set cancels any alarm already set for an equal PendingIntent,
                    // so running setbday again replaces alarms instead of adding duplicates.
                    alarmManager.set(AlarmManager.RTC_WAKEUP, alarm.getTimeInMillis(),
                            getAlarmIntent(context, i * 10 + j, age.getName(), PendingIntent.FLAG_UPDATE_CURRENT));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Keeps the largest birthday count ever set, so cancelAlarm(null) still reaches the
        // indexes of birthdays since removed; commit writes to storage before returning.
        notification.edit().putInt("alarmcount", Math.max(ages.size(), notification.getInt("alarmcount", 0))).commit();
    }

    // Cancels the alarms of the birthday at this index, or of all birthdays when it is null.
    public static void cancelAlarm(Context context, Integer position) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        int from = position == null ? 0 : position;
        // For one birthday the range is just its index, e.g. position 2 covers request codes 20 to
        // 29; for null it runs from 0 up to the stored alarmcount.
        int to = position == null ? context.getSharedPreferences("notification", 0).getInt("alarmcount", 0) : position + 1;
        for (int i = from; i < to; i++) {
            for (int j = 0; j < 10; j++) {
                // FLAG_NO_CREATE returns null instead of making a new PendingIntent when none
                // matches, so reminders that were never set are skipped.
                PendingIntent pendingIntent = getAlarmIntent(context, i * 10 + j, null, PendingIntent.FLAG_NO_CREATE);
                if (pendingIntent != null) {
                    alarmManager.cancel(pendingIntent);
                    // Cancelling the PendingIntent as well means a later FLAG_NO_CREATE lookup no
                    // longer finds it.
                    pendingIntent.cancel();
                }
            }
        }
    }
}
