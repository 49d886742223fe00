package com.google.android.gms.internal.transportation_consumer;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class zzak implements RemoteCall {
    public static final zzak zza = new zzak();

    private zzak() {
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public final void accept(Object client, Object result) {
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) result;
        zzax gmsClient = (zzax) client;
        // Reading this field forces zzan to be initialized.
        int clinit = zzan.$r8$clinit;
    }
}
