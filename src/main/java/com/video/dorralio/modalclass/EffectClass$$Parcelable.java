/*
 * Wraps an EffectClass for passing through an Android Parcel, following the same scheme as the
 * audio wrapper. writeToParcel sends the wrapped object to the static write, and CREATOR rebuilds
 * it through the static read with a new IdentityCollection. Each object is written as its identity
 * number, then nine fields. The read order (duration, video_url, asset_name, image_url, name,
 * width, asset_url, height, id) must match the write order exactly. A mismatch would silently
 * shift values between fields or between int and string reads.
 */
package com.video.dorralio.modalclass;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class EffectClass$$Parcelable implements Parcelable, ParcelWrapper<EffectClass> {
    public EffectClass effectClass$$0;
    public static final Creator<EffectClass$$Parcelable> CREATOR = new Creator<EffectClass$$Parcelable>() {
        @Override
        public EffectClass$$Parcelable createFromParcel(Parcel parcel$$2) {
            // The IdentityCollection is fresh for each incoming parcel, so shared references are
            // only rebuilt within one parcel.
            return new EffectClass$$Parcelable(EffectClass$$Parcelable.read(parcel$$2, new IdentityCollection()));
        }

        @Override
        public EffectClass$$Parcelable[] newArray(int size) {
            return new EffectClass$$Parcelable[size];
        }
    };

    public EffectClass$$Parcelable(EffectClass effectClass$$2) {
        this.effectClass$$0 = effectClass$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(this.effectClass$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(EffectClass effectClass$$1, Parcel parcel$$1, int flags, IdentityCollection identityCollection$$1) {
        int identity$$1 = identityCollection$$1.getKey(effectClass$$1);
        // A known instance is sent as its identity number alone, with no fields after it.
        if(identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            identity$$1 = identityCollection$$1.put(effectClass$$1);
            parcel$$1.writeInt(identity$$1);
            parcel$$1.writeInt(effectClass$$1.duration);
            parcel$$1.writeString(effectClass$$1.video_url);
            parcel$$1.writeString(effectClass$$1.asset_name);
            parcel$$1.writeString(effectClass$$1.image_url);
            parcel$$1.writeString(effectClass$$1.name);
            parcel$$1.writeInt(effectClass$$1.width);
            parcel$$1.writeString(effectClass$$1.asset_url);
            parcel$$1.writeInt(effectClass$$1.height);
            parcel$$1.writeString(effectClass$$1.id);
        }
    }

    public static EffectClass read(Parcel parcel$$3, IdentityCollection identityCollection$$3) {
        int identity$$3 = parcel$$3.readInt();
        if(identityCollection$$3.containsKey(identity$$3)) {
            // A reserved identity is an object still being filled that is referenced again, which
            // read cannot resolve, so it throws.
            if(identityCollection$$3.isReserved(identity$$3)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return identityCollection$$3.get(identity$$3);
            }
        } else {
            // The empty object is registered under a reserved slot before the field reads. It
            // moves under the identity from the parcel only after all nine fields are set.
            int index$$2 = identityCollection$$3.reserve();
            EffectClass galleryEntity$$2 = new EffectClass();
            identityCollection$$3.put(index$$2, galleryEntity$$2);
            galleryEntity$$2.duration = parcel$$3.readInt();
            galleryEntity$$2.video_url = parcel$$3.readString();
            galleryEntity$$2.asset_name = parcel$$3.readString();
            galleryEntity$$2.image_url = parcel$$3.readString();
            galleryEntity$$2.name = parcel$$3.readString();
            galleryEntity$$2.width = parcel$$3.readInt();
            galleryEntity$$2.asset_url = parcel$$3.readString();
            galleryEntity$$2.height = parcel$$3.readInt();
            galleryEntity$$2.id = parcel$$3.readString();
            identityCollection$$3.put(identity$$3, galleryEntity$$2);
            return galleryEntity$$2;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public EffectClass getParcel() {
        return this.effectClass$$0;
    }
}
