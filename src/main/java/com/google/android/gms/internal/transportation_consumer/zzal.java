package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzal implements RemoteCall {
    public final String zza;
    public final String[] zzc;
    public final int zzb;

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object client, Object result) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) result;
        BaseGmsClient gmsClient = (zzax) client;
        // Reading this field forces zzan to be initialized.
        int clinit = zzan.$r8$clinit;
        zzam callback = new zzam(taskCompletionSource, null);
        ((zzaw) gmsClient.getService()).zzc(callback, this.zza, this.zzb, this.zzc, null);
    }

    public zzal(String name, int version, String[] ids, byte[] unused) {
        this.zza = name;
        this.zzb = version;
        this.zzc = ids;
    }
}
