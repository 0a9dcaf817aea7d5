/*
 * Collects a name, birth date, gender and optional photo for a birthday reminder. It either
 * appends a new Age entry to the shared Constants.bdaydetails list or updates the entry at
 * position, then saves the whole list as JSON under the "MyObject" key in default
 * SharedPreferences. onCreate sets the mode: when the launching intent carries an Age under
 * "MyClass", the form is prefilled and edits target that index; otherwise the screen adds a new
 * entry. Photos come through the photo-picker launcher or, below Android R, through an ACTION_PICK
 * result that onActivityResult turns into a file path in imagePath. After a save or a delete,
 * Constants.setbday runs and the screen closes.
 */
package com.talnedor.songmaker.UI.Activity.BirthdayAge;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnedor.songmaker.Data.Constants;
import com.talnedor.songmaker.R;
import com.talnedor.songmaker.UI.ModelsUI.Age;
import com.talnedor.songmaker.UI.ModelsUI.TimeDate;
import com.talnedor.songmaker.Utils.PrefPurchaseUtil;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.ads.NativeAdHelper;

import callbacks.DateCallback;
import callbacks.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import com.google.gson.Gson;

public class ActivityBdayReminderAddBirthday extends AppCompatActivity  {
    public static final int NO_ID = 0;
    /**
     * File path of the chosen photo, saved into the entry as an absolute path. It stays null when
     * nothing was picked or prefilled; the save then skips the image, because new File(null)
     * throws and the exception is caught.
     */
    public String imagePath;
    public Uri imageUri;
    /**
     * Age parts copied from the entry in edit mode and written into the entry on save as they
     * stand; they start at zero for a new entry.
     */
    public int years = 0;
    public int months = 0;
    public int days = 0;
    /**
     * Text of the checked radio button, for example "Male"; the empty string means no choice yet
     * and blocks saving.
     */
    public String gender = "";
    public boolean isEditing = false;
    /**
     * Index into Constants.bdaydetails used by both edit and delete; read from the "position"
     * extra, and 0 when that extra is absent.
     */
    public int position = 0;
    @BindView(R.id.btncancel)
    public Button btncancel;
    @BindView(R.id.btnset)
    public Button btnset;
    @BindView(R.id.edtbday)
    public EditText edtbday;
    @BindView(R.id.edtname)
    public EditText edtname;
    @BindView(R.id.img)
    public ImageView img;
    @BindView(R.id.selectimg)
    public ImageView selectimg;
    @BindView(R.id.radiogroup)
    public RadioGroup radiogroup;
    @BindView(R.id.male)
    public RadioButton male;
    @BindView(R.id.female)
    public RadioButton female;
    /**
     * Time of the last accepted image-picker tap, taken from SystemClock.elapsedRealtime and used
     * to ignore taps less than 1500 ms apart.
     */
    public long lastClickTime = 0;

    /**
     * Registered as a field initializer, so registration happens while the activity is constructed
     * and before it starts, which the Activity Result API requires; results go to ResultCallback.
     */
    public ActivityResultLauncher<PickVisualMediaRequest> pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ResultCallback(this, 0));
    /**
     * The binding class attaches this to btncancel. It asks for confirmation before deleting the
     * entry at position.
     */
    @OnClick
    public void callcancel() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ActivityBdayReminderAddBirthday.this);
        builder.setMessage("hello");
        builder.setTitle("titilw");
        builder.setMessage("Do you want to delete this Reminder ?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The list is changed first and then persisted in full, so the stored JSON matches
                // memory; commit writes synchronously before the alarm calls and finish.
                Constants.bdaydetails.remove(position);
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(ActivityBdayReminderAddBirthday.this).edit();
                edit.putString("MyObject", new Gson().toJson(Constants.bdaydetails));
                edit.commit();
                Constants.cancelAlarm(ActivityBdayReminderAddBirthday.this, null);
                Constants.setbday(ActivityBdayReminderAddBirthday.this);
                finish();

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        AlertDialog dialog = builder.create();
        // Set on the dialog after create, so this title replaces the one given to the builder.
        dialog.setTitle("Birthday Video Maker");
        dialog.show();
    }

    @OnClick
    public void callopencalender() {
        hideKeyboard(ActivityBdayReminderAddBirthday.this);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DateCallback(ActivityBdayReminderAddBirthday.this), year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    @OnClick
    public void callselectimg() {
            // Example: a second tap 900 ms after the first is dropped, while one at 1600 ms is
            // accepted and resets the clock.
            if (SystemClock.elapsedRealtime() - this.lastClickTime < 1500) {
                return;
            }
            this.lastClickTime = SystemClock.elapsedRealtime();
            // On Android R and above the system photo picker is used, limited to images. Older
            // versions fall back to ACTION_PICK on the media store, whose result arrives in
            // onActivityResult with request code 2319. A failure to launch leaves the screen
            // unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    PickVisualMediaRequest request = new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();
                    pickImageLauncher.launch(request, null);
                }
                catch (Exception e) {

                }

            }
            else {
                try {

                    Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    i.setType("image/*");
                    i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivityForResult(i, 2319);
                }catch (Exception e){}

            }
        }

    /**
     * Hides the soft keyboard for the focused view. With nothing focused it falls back to a new
     * View so the call still has a view to take a window token from; any exception is swallowed.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus == null) currentFocus = new View(activity);
            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        } catch (Exception e) {
        }
    }
        @OnClick
        public void calladdbday () {
            if (edtname.getText().toString().equals("")) {
                edtname.setError("Enter Name!");
            } else if (!(edtname.getText().toString().equals("")) && !(edtbday.getText().toString().equals("")) && !(gender.equals("")) && edtname.getText().toString().trim().length() != 0) {

                hideKeyboard(ActivityBdayReminderAddBirthday.this);
                // In edit mode cancelAlarm runs before the entry changes. The image is replaced
                // only when imagePath is set, so a null path keeps the old image.
                if (isEditing) {

                    try {
                        Constants.cancelAlarm(this, null);
                        try {
                            String imgageSaveFInalPath = new File(imagePath).getAbsolutePath();

                            Constants.bdaydetails.get(position).setImg(imgageSaveFInalPath);

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        Constants.bdaydetails.get(position).setName(edtname.getText().toString());
                        Constants.bdaydetails.get(position).setBdaydate(edtbday.getText().toString());
                        Constants.bdaydetails.get(position).setGender(gender);
                        Constants.bdaydetails.get(position).setDays(days);
                        Constants.bdaydetails.get(position).setMonths(months);
                        Constants.bdaydetails.get(position).setYears(years);

                        SharedPreferences.Editor editorM = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                        editorM.putString("MyObject", new Gson().toJson(Constants.bdaydetails));
                        editorM.commit();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                } else {

                    // A new entry gets one default reminder, with fromday 5 and the time "09:00
                    // am".
                    Age age = new Age();
                    age.setName(edtname.getText().toString());
                    age.setBdaydate(edtbday.getText().toString());
                    age.setGender(gender);
                    age.setDays(days);
                    age.setMonths(months);
                    age.setYears(years);

                    TimeDate timeDate = new TimeDate();
                    timeDate.setFromday(5);
                    timeDate.setTime("09:00 am");
                    ArrayList<TimeDate> timeDates = new ArrayList<>();
                    timeDates.add(timeDate);
                    age.setDate(timeDates);
                    try {
                        final File fileSave = new File(imagePath);
                        age.setImg(fileSave.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The shared list may not exist yet, so it is created here before the add.
                    if (Constants.bdaydetails == null) {
                        Constants.bdaydetails = new ArrayList<>();
                    }

                    Constants.bdaydetails.add(age);
                    SharedPreferences.Editor editorM = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                    editorM.putString("MyObject", new Gson().toJson(Constants.bdaydetails));
                    editorM.commit();
                }

                // Runs for both add and edit once the list is stored.
                Constants.setbday(this);
                finish();


            } else {
                Toast.makeText(this, "Please fill all details", Toast.LENGTH_SHORT).show();
            }
        }

        @OnClick
        public void callonback () {
            onBackPressed();
        }

        @Override
        public void onActivityResult ( int requestCode, int resultCode, Intent data){

            super.onActivityResult(requestCode, resultCode, data);
            if (data != null) {

                if (requestCode == 2319) {

                    try {
                        imageUri = data.getData();
                    } catch (Exception e) {
                        return;
                    }
                    Cursor cursor = null;
                    try {
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        cursor = getContentResolver()
                                .query(imageUri, filePathColumn,
                                        null, null, null);
                        cursor.moveToFirst();
                        int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                        imagePath = cursor.getString(columnIndex);
                        cursor.close();
                    } catch (Exception e) {

                    } finally {
                        // Closes the cursor when the query opened it but a later step threw before
                        // the close.
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    }


                    try {
                        Glide.with(this).load(imageUri).into(img);

                    } catch (Exception e) {
                        try {
                            e.printStackTrace();

                        } catch (Exception er) {

                        }
                    }

                }
            }
        }

        @Override
        public void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_addbday);
            ButterKnife.bind(this);
            if (!PrefPurchaseUtil.isAdPurchaseFound(ActivityBdayReminderAddBirthday.this)) {
                NativeAdHelper.showNativeAd(ActivityBdayReminderAddBirthday.this, (FrameLayout) findViewById(R.id.framSmall), (RelativeLayout) findViewById(R.id.rlBanner), false, 1);
            }
            radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                @SuppressLint("ResourceType")
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    RadioButton radioButton = (RadioButton) radioGroup.findViewById(checkedId);
                    // checkedId is -1 when the selection is cleared, and in that case the last
                    // gender is kept.
                    if (radioButton != null && checkedId > -1) {
                        gender = radioButton.getText().toString();
                    }

                }
            });

            // Edit mode depends on the "MyClass" extra. When it is absent, users is null and the
            // first getName call throws, so the catch leaves the screen in add mode.
            try {
                position = getIntent().getIntExtra("position", 0);
                Age users = (Age) getIntent().getSerializableExtra("MyClass");
                edtname.setText(users.getName());
                edtbday.setText(users.getBdaydate());
                gender = users.getGender();
                days = users.getDays();
                months = users.getMonths();
                years = users.getYears();

                // Any gender other than "Male" checks the female button.
                if (gender.equals("Male")) {
                    male.setChecked(true);
                } else {
                    female.setChecked(true);
                }
                // Edit state is set before the image steps, so a missing or unresolvable image
                // leaves edit mode on and only skips the preview.
                isEditing = true;
                btnset.setText("Save");
                btncancel.setVisibility(View.VISIBLE);

                imagePath = users.getImg();
                final File fileSave = new File(imagePath);
                // Uses a FileProvider whose authority is the package name plus ".provider" to give
                // Glide a content URI for the stored path.
                imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", fileSave);

                Glide.with(this).load(imageUri).into(img);

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public void onResume () {
            super.onResume();
            try {
                Bundle bundle = new Bundle();
                bundle.putString("screen_name", "Add Birthday Activity");
                bundle.putString("screen_class", "Add Birthday Activity");
                FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);
            } catch (Exception e) {

            }
        }
    }
