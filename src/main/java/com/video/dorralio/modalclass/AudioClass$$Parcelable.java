/*
 * Wraps an AudioClass so it can travel in an Android Parcel, using Parceler's IdentityCollection
 * to track instances. writeToParcel passes the wrapped object to the static write, and
 * CREATOR.createFromParcel calls the static read with a fresh IdentityCollection and wraps the
 * result. Each object is written as an identity number followed by its fields. write and read must
 * handle the fields in the same order: duration, albumName, image, audioName, audioPath.
 */
package com.video.dorralio.modalclass;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AudioClass$$Parcelable implements Parcelable, ParcelWrapper<AudioClass> {
    public AudioClass audioClass$$0;
    public static final Creator<AudioClass$$Parcelable> CREATOR = new Creator<AudioClass$$Parcelable>() {
        @Override
        public AudioClass$$Parcelable createFromParcel(Parcel parcel$$2) {
            // A new IdentityCollection per parcel means back-references only resolve within this
            // one read.
            return new AudioClass$$Parcelable(AudioClass$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public AudioClass$$Parcelable[] newArray(int size) {
            return new AudioClass$$Parcelable[size];
        }
    };

    public AudioClass$$Parcelable(AudioClass audioClass$$2) {
        this.audioClass$$0 = audioClass$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(this.audioClass$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(AudioClass audioClass$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$1) {
        // An instance already seen in this pass is written as its identity number alone, so a
        // second reference to the same object adds no field data and read returns the same object.
        int identity$$1 = identityCollection$$1.getKey(audioClass$$1);
        if(identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identity$$1 = identityCollection$$1.put(audioClass$$1);
            parcel$$1.writeInt(identity$$1);
            parcel$$1.writeInt(audioClass$$1.duration);
            parcel$$1.writeString(audioClass$$1.albumName);
            // The Uri goes through writeParcelable with the caller's flags; read restores it with
            // this class's loader and casts it back to Uri.
            parcel$$1.writeParcelable(audioClass$$1.image, flags);
            parcel$$1.writeString(audioClass$$1.audioName);
            parcel$$1.writeString(audioClass$$1.audioPath);
        }
    }

    public static AudioClass read(Parcel parcel$$3, IdentityCollection identityCollection$$3) {
        int identity$$3 = parcel$$3.readInt();
        if(identityCollection$$3.containsKey(identity$$3)) {
            // A reserved identity means the object is still being built when something refers to
            // it again, so the read cannot continue and throws.
            if(identityCollection$$3.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return identityCollection$$3.get(identity$$3);
            }
        } else {
            // The new object is held under a reserved index while its fields are read, and is
            // filed under the identity from the parcel only once every field is set.
            int index$$2 = identityCollection$$3.reserve();
            AudioClass songEntity$$2 = new AudioClass();
            identityCollection$$3.put(index$$2, songEntity$$2);
            songEntity$$2.duration = parcel$$3.readInt();
            songEntity$$2.albumName = parcel$$3.readString();
            songEntity$$2.image = (Uri)parcel$$3.readParcelable(AudioClass$$Parcelable.class.getClassLoader());
            songEntity$$2.audioName = parcel$$3.readString();
            songEntity$$2.audioPath = parcel$$3.readString();
            identityCollection$$3.put(identity$$3, songEntity$$2);
            return songEntity$$2;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public AudioClass getParcel() {
        return this.audioClass$$0;
    }
}
