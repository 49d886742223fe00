/*
 * Shows a searchable list of countries for the user to pick from. setupViews parses the country
 * JSON into CountryCode objects sorted by name, keeps them in countries with a working copy in
 * filteredCountries, hands the copy to a CountryCodeAdapter, and subscribes to the search field's
 * text changes. Each change rebuilds filteredCountries from countries. A row click dismisses the
 * dialog and passes the country at that filtered position to the listener.
 */
package com.zalnelin.bluebird.dialog.countrycode;

import io.reactivex.disposables.Disposable;
import timber.log.Timber;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Base64;
import android.widget.EditText;

import butterknife.BindView;

import com.zalnelin.bluebird.util.RxEditText;
import com.zalnelin.bluebird.R;
import com.zalnelin.bluebird.dialog.CustomDialogFragment;


import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CountryCodeDialog extends CustomDialogFragment implements Comparator<CountryCode> {

    @BindView(R.id.et_country_code_search)
    EditText etCountryCodeSearch;
    @BindView(R.id.rv_country_code)
    RecyclerView rvCountryCode;

    private List<CountryCode> countries;
    private List<CountryCode> filteredCountries;

    private CountryCodeAdapter adapter;

    private OnCountrySelectedListener listener;

    private Disposable searchSubscription;

    public static CountryCodeDialog newInstance() {
        return new CountryCodeDialog();
    }

    /**
     * Walks the same country JSON and returns the flag drawable of the first entry whose dial_code
     * or code equals phoneNumber; for example, code "DE" gives field flag_de. Returns -1 when
     * nothing matches or anything throws, including bad JSON, a missing key, a null phoneNumber or
     * an absent drawable.
     */
    public static int findFlagResource(String phoneNumber, String listCountryCode) {
        try {
            JSONArray array = new JSONArray(listCountryCode);

            for (int i = 0, l = array.length(); i < l; i++) {
                JSONObject country = array.getJSONObject(i);
                String dialCode = country.getString("dial_code");
                String code = country.getString("code");
                if (dialCode.equals(phoneNumber) || phoneNumber.equals(code)) {
                    return R.drawable.class.getField("flag_" + code.toLowerCase(Locale.ENGLISH)).getInt(null);
                }
            }
        } catch (Exception e) {
            Timber.i(e);
        }

        return -1;
    }

    @Override protected void setupViews() {
        // Loading must come first, because setupAdapter reads filteredCountries and only
        // loadCountries fills it.
        countries = loadCountries();

        setupLayoutManager();

        setupAdapter();
        setupSearch();

        setCancelable(true);
    }

    /**
     * Parses only while countries is null and otherwise returns an empty list. A parse failure is
     * logged and also yields an empty list, without setting filteredCountries.
     */
    private List<CountryCode> loadCountries() {

        if (countries == null) {
            try {
                countries = new ArrayList();

                String listCountryCode = loadCountriesJson(getActivity());

                JSONArray array = new JSONArray(listCountryCode);
                for (int i = 0, l = array.length(); i < l; i++) {
                    JSONObject country = array.getJSONObject(i);
                    String name = country.getString("name");
                    String dialCode = country.getString("dial_code");
                    String code = country.getString("code");

                    CountryCode countryCode = new CountryCode();
                    countryCode.setCode(code);
                    countryCode.setName(name);
                    countryCode.setDialCode(dialCode);
                    // getFlagResId yields -1 for a missing drawable, so a country without a flag
                    // is still listed.
                    countryCode.setFlag(getFlagResId("flag_" + code.toLowerCase(Locale.ENGLISH)));

                    countries.add(countryCode);
                }

                // Sorted with compare, so rows start in name order before any filtering.
                Collections.sort(countries, this);

                // A separate list, so filtering can clear and refill it without losing entries
                // from countries.
                filteredCountries = new ArrayList<>();
                filteredCountries.addAll(countries);

                return countries;
            } catch (Exception e) {
                Timber.i(e);
            }
        }

        return Collections.emptyList();
    }

    private void setupLayoutManager() {
        rvCountryCode.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void setupAdapter() {
        adapter = new CountryCodeAdapter();
        adapter.setItems(filteredCountries);
        // The click callback receives a position in the filtered list, which selectCountry
        // resolves.
        adapter.setOnItemClickListener(this::selectCountry);

        rvCountryCode.setAdapter(adapter);
    }

    private void setupSearch() {
        // distinctUntilChanged skips text equal to the previous value, so filtering runs only on
        // real changes; stream errors are logged, not thrown.
        searchSubscription = RxEditText.textChanges(etCountryCodeSearch)
                .distinctUntilChanged()
                .subscribe(this::filterCountries, Timber::i);
    }

    // The country list is stored as Base64-encoded JSON in the string resources.
    public static String loadCountriesJson(Context context) {
        byte[] bytes = Base64.decode(context.getResources().getString(R.string.countries_code), 0);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    private int getFlagResId(String resName) {
        int drawableResId;
        try {
            // Reads the id by reflection from R.drawable using the field name; -1 means there is
            // no such drawable.
            drawableResId = R.drawable.class.getField(resName).getInt(null);
        } catch (Exception e) {
            Timber.e("Failure to get drawable id.", e);
            drawableResId = -1;
        }

        return drawableResId;
    }

    @Override protected int getLayoutResId() {
        return R.layout.dialog_country_code;
    }

    @Override protected boolean usesWindowTheme() {
        return true;
    }

    @Override
    public int compare(CountryCode lhs, CountryCode rhs) {
        // Case-sensitive String ordering on names.
        return lhs.getName().compareTo(rhs.getName());
    }

    private void filterCountries(String text) {
        // A non-empty query rebuilds filteredCountries from the full list with a case-insensitive
        // substring match on the name, e.g. "lan" matches "Poland". An empty query restores the
        // full list.
        if (!text.isEmpty()) {
            filteredCountries.clear();
            for (CountryCode country : countries) {
                if (country.getName().toLowerCase(Locale.ENGLISH).contains(text.toLowerCase(Locale.ENGLISH))) {
                    filteredCountries.add(country);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            filteredCountries.clear();
            filteredCountries.addAll(countries);
            adapter.notifyDataSetChanged();
        }
    }

    private void selectCountry(int index) {
        // Nothing happens without a listener, or before the list exists.
        if (listener != null && filteredCountries != null) {
            // The dialog is dismissed before the listener runs.
            dismiss();
            listener.onCountrySelected(filteredCountries.get(index));
        }
    }

    public void setOnCountrySelectedListener(OnCountrySelectedListener listener) {
        this.listener = listener;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (searchSubscription != null) {
            // Ends the text-change subscription, so filterCountries is no longer called after the
            // dialog is gone.
            searchSubscription.dispose();
        }
    }

    public interface OnCountrySelectedListener {
        void onCountrySelected(CountryCode selectedCountry);
    }
}
