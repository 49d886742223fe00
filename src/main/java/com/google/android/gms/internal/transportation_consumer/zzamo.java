package com.google.android.gms.internal.transportation_consumer;

public final class zzamo extends zzaxg implements zzayt {
    private static volatile zzaza zzbD;
    private static final zzamo zzbC = new zzamo();
    private int zzA;
    private boolean zzC;
    private int zzD;
    private int zzE;
    private int zzF;
    private int zzG;
    private int zzH;
    private int zzI;
    private boolean zzJ;
    private int zzK;
    private int zzL;
    private int zzM;
    private int zzO;
    private int zzP;
    private int zzQ;
    private boolean zzR;
    private zzahx zzS;
    private int zzT;
    private int zzU;
    private int zzW;
    private int zzX;
    private int zzY;
    private int zzZ;
    private long zzaA;
    private int zzaB;
    private zzamf zzaC;
    private zzamn zzaD;
    private boolean zzaE;
    private long zzaF;
    private zzaid zzaG;
    private int zzaH;
    private zzajx zzaJ;
    private boolean zzaL;
    private int zzaM;
    private int zzaN;
    private zzale zzaO;
    private int zzaP;
    private long zzaQ;
    private int zzaR;
    private zzaiq zzaS;
    private zzajj zzaT;
    private long zzaV;
    private boolean zzaW;
    private boolean zzaX;
    private int zzaY;
    private int zzaZ;
    private int zzaa;
    private int zzab;
    private long zzac;
    private int zzad;
    private int zzae;
    private int zzaf;
    private boolean zzag;
    private int zzai;
    private zzaih zzaj;
    private boolean zzak;
    private int zzal;
    private zzaio zzap;
    private zzaij zzaq;
    private zzajp zzar;
    private long zzas;
    private zzajr zzat;
    private zzajz zzau;
    private boolean zzav;
    private int zzaw;
    private int zzax;
    private boolean zzay;
    private boolean zzaz;
    private int zzb;
    private int zzbA;
    private int zzbB;
    private boolean zzbb;
    private zzasq zzbc;
    private zzajd zzbd;
    private zzaks zzbe;
    private int zzbf;
    private zzahv zzbg;
    private boolean zzbh;
    private zzalp zzbi;
    private int zzbj;
    private zzala zzbk;
    private int zzbl;
    private zzaiz zzbm;
    private zzalt zzbn;
    private int zzbq;
    private int zzbr;
    private zzakf zzbs;
    private zzakx zzbt;
    private zzalw zzbu;
    private int zzbv;
    private zzalk zzbw;
    private int zzbx;
    private int zzby;
    private zzakm zzbz;
    private int zze_3;
    private int zzf;
    private int zzg;
    private int zzh;
    private int zzi;
    private int zzj;
    private int zzk;
    private int zzm;
    private int zzn;
    private int zzo;
    private boolean zzp;
    private int zzq;
    private boolean zzr;
    private boolean zzs;
    private boolean zzt;
    private boolean zzu;
    private boolean zzv;
    private int zzw;
    private boolean zzx;
    private boolean zzy;
    private boolean zzz;
    private String zzl = "";
    private String zzB = "";
    private String zzN = "";
    private zzaxq zzV = zzaxg.zzap();
    private String zzah = "";
    private zzaxq zzam = zzaxg.zzap();
    private String zzan = "";
    private String zzao = "";
    private String zzaI = "";
    private String zzaK = "";
    private String zzaU = "";
    private String zzba = "";
    private String zzbo = "";
    private String zzbp = "";

    static {
        zzaxg.zzal(zzamo.class, zzbC);
    }

    private zzamo() {}

    public static zzakc zza() {
        return (zzakc) zzbC.zzag();
    }

    public static zzamo zzf() {
        return zzbC;
    }

    public final void zzb(boolean value) {
        zze_3 |= 0x40000;
        zzag = value;
    }

    public final void zzc(String value) {
        value.getClass();
        zze_3 |= 0x2000000;
        this.zzao = value;
    }

    public final void zze(zzajr value) {
        value.getClass();
        this.zzat = value;
        zze_3 |= 0x40000000;
    }

    public final void zzg(int value) {
        zzm = value - 1;
        zzb |= 0x20;
    }

    public final void zzh(int value) {
        zzal = value - 1;
        zze_3 |= 0x800000;
    }

    // method - 1 selects: 0 initialization flag, 2 field table, 3 new instance,
    // 4 new builder, 5 default instance, 6 cached parser.
    @Override
    public final Object zzd(int method, Object value1, Object value2) {
        switch (method - 1) {
            case 0: return (byte) 1;
            case 2: return zzaxg.zzam(zzbC, "",
                new Object[]{
                    "", "", "", "", "", zzauw.zza(), "", zzauu.zza(), "", zzakh.zza,
                    "", "", "", "", zzako.zza, "", "", "", zzamd.zza, "",
                    zzamd.zza, "", zzbeb.zza(), "", zzakt.zza, "", zzalx.zza, "", zzakq.zza, "",
                    zzbed.zza(), "", "", "", zzbdz.zza(), "", "", zzaka.zza, "", zzakp.zza,
                    "", "", zzaku.zza, "", "zzz", "", "", zze.zza(), "", "",
                    zzalz.zza, "", "", zzali.zza, "", zzban.zzb(), "", zzava.zza(), "", "",
                    "", "zzab", zzalb.zza, "zzac", "", zzalf.zza, "zzaf", zzakd.zza, "zzad", zzakb.zza,
                    "", "zzag", "", "zzai", zzall.zza, "", "zzak", "zzal", zzakn.zza, "",
                    "zzam", "", "zzap", "", "zzar", "", "zzas", "zzat", "", "zzav",
                    "zzaw", "zzax", "zzay", "", "", "", "", "", "", "",
                    "", zzahz.zza(), "", "", "", "", "", "", "", "",
                    "", zzamc.zza, "", "", "", "", "", "", "", "",
                    "", "", zzalq.zza, "", zzaif.zza(), "", zzama.zza, "", "", "",
                    "", "", "", "", zzakg.zza, "", "", "", zzaly.zza, "",
                    "", "", "", "", zzakv.zza, "", "", "", "", "",
                    "", "", "", "", "", "zzan", "", "", zzamb.zza, "",
                    "", "", zzalg.zza, "", zzalh.zza, ""});
            case 3: return new zzamo();
            case 4: return new zzakc(null);
            case 5: return zzbC;
            case 6:
                zzaza tmp = zzbD;
                if (tmp == null) {
                    synchronized (zzamo.class) {
                        tmp = zzbD;
                        if (tmp == null) {
                            tmp = new zzaxb(zzbC);
                            zzbD = tmp;
                        }
                    }
                } return tmp;
            default: throw new NullPointerException();
        }
    }
}
