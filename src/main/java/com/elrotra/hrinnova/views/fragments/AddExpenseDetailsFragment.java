/*
 * Runs the screen for entering or editing one line item of an expense request, with a horizontal
 * list of attached receipts. onCreateView binds the views into a ViewHolder, sets up the receipt
 * list and then fills the form from the fragment arguments. The payment-frequency list from those
 * arguments is shared with the dropdown sheet, which marks the chosen entry as selected, and
 * buildExpenseDetails later reads that mark back. Receipts come from a camera capture or a
 * document picker started with startActivityForResult, and they land in onActivityResult, which
 * appends to receiptList and refreshes the adapter. On submit, the built item goes to the target
 * fragment through its onActivityResult, and this fragment pops itself off the back stack.
 */
package com.elrotra.hrinnova.views.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elrotra.hrinnova.R;
import com.elrotra.hrinnova.views.adapters.ExpenseReceiptAdapter;
import com.elrotra.hrinnova.views.widgets.CustomTextView;
import com.elrotra.model.entities.ExpenseReceiptModel;
import com.elrotra.model.entities.expenseDetailsModel.ExpenseRequestIndividualDetailsListModel;
import com.elrotra.model.entities.expenseDropDownModel.ExpenseDropDownMainModel;
import com.elrotra.model.entities.expenseDropDownModel.PaymentFrequencyTypeListModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.download.PlainView;
import app.presenter.ErrorPresenter;
import app.util.AppPaths;
import app.util.AppUtils;
import app.util.DateFormats;
import app.util.UriPathHelper;
import app.util.Logger;

public class AddExpenseDetailsFragment extends Fragment implements PlainView, ExpenseReceiptAdapter.ReceiptListener {
    /**
     * The item being edited, read from the arguments. buildExpenseDetails writes into this
     * instance, and creates one when it is null.
     */
    private ExpenseRequestIndividualDetailsListModel expenseDetails;
    /**
     * A value of -1 means a new item is being added. Any other value is passed back under
     * update_position along with the built item.
     */
    private int updatePosition = -1;
    private String TAG = AddExpenseDetailsFragment.class.getSimpleName();
    /**
     * The content Uri handed to the camera app as its output. It is saved in onSaveInstanceState
     * so a camera result that arrives after the fragment is recreated can still be read in the
     * request-17 branch.
     */
    private Uri receiptUri;

    private String imagePath = "";


    private ViewHolder holder;

    private ExpenseReceiptAdapter receiptAdapter;

    /**
     * The backing list of the receipt adapter. Every change to it is followed by
     * notifyDataSetChanged and updateReceiptVisibility.
     */
    private List<ExpenseReceiptModel> receiptList = new ArrayList<>();

    /**
     * Shared with the dropdown sheet. Its isSelected flags record the chosen frequency, and both
     * the dropdown listener and the edit prefill set the flag true only on entries whose ID
     * matches.
     */
    private ArrayList<PaymentFrequencyTypeListModel> paymentFrequencyTypes;

    /**
     * Non-static so that its click handler can reach the fragment's holder, lists and methods.
     */
    class ViewHolder {
        @BindView(R.id.alEdDescription)
        TextInputEditText alEdDescription;
        @BindView(R.id.alEdQuantity)
        TextInputEditText alEdQuantity;
        @BindView(R.id.alEdSpecificVender)
        TextInputEditText alEdSpecificVender;
        @BindView(R.id.alRecurringFrequency)
        TextInputEditText alRecurringFrequency;
        @BindView(R.id.alEdEstimatedExpense)
        TextInputEditText alEdEstimatedExpense;
        @BindView(R.id.alEdRemark)
        TextInputEditText alEdRemark;
        @BindView(R.id.tvAddExpenseReceipt)
        CustomTextView tvAddExpenseReceipt;
        @BindView(R.id.rvExpenseReceiptList)
        RecyclerView rvExpenseReceiptList;
        @BindView(R.id.tvNoExpenseReceiptList)
        CustomTextView tvNoExpenseReceiptList;

        @BindView(R.id.btnAddExpenseDetails)
        AppCompatButton btnAddExpenseDetails;
        @BindView(R.id.ibAddExpenseReceipt)
        ImageButton ibAddExpenseReceipt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * One handler serves three views and dispatches on the view id.
         */
        @OnClick({R.id.ibAddExpenseReceipt, R.id.btnAddExpenseDetails, R.id.alRecurringFrequency})
        void onAddExpenseDetailsClick(View view) {
            Intent i ;
            Bundle b;
            switch (view.getId()) {
                case R.id.ibAddExpenseReceipt:
                    checkPermissionsAndPick();
                    break;
                case R.id.alRecurringFrequency:
                    BSDFAddExpenseFilterDropDown bsdfFragment = BSDFAddExpenseFilterDropDown.newInstance(new BSDFAddExpenseFilterDropDown.FilterSelectionListener() {
                        @Override
                        public void onItemSelected(int position, PaymentFrequencyTypeListModel data) {
                            // Re-marks every entry so that only those whose ID equals the chosen
                            // one stay selected. buildExpenseDetails reads this mark when it sets
                            // the frequency ID.
                            holder.alRecurringFrequency.setText(data.getName());
                            for (int i=0; i < paymentFrequencyTypes.size(); i++) {
                                paymentFrequencyTypes.get(i).setIsSelected(
                                        paymentFrequencyTypes.get(i).getID().equals(data.getID())
                                );
                            }
                        }
                    }, paymentFrequencyTypes, getHostActivity().getString(R.string.hint_search), getHostActivity().getString(R.string.msg_no_data_found));
                    bsdfFragment.show(getActivity().getSupportFragmentManager(), bsdfFragment.getTag());
                    break;
                case R.id.btnAddExpenseDetails:
                    String description = holder.alEdDescription.getText().toString().trim();
                    // An empty quantity becomes 0, so validateInput rejects it with a message
                    // instead of parseInt failing on an empty string.
                    int quantity = Integer.parseInt(TextUtils.isEmpty(holder.alEdQuantity.getText().toString().trim()) ? "0" : holder.alEdQuantity.getText().toString().trim());
                    if (validateInput(description, quantity)) {
                        // Both branches build the same bundle; only the edit branch adds
                        // update_position.
                        if (updatePosition == -1) {
                            i = new Intent(getHostActivity(), AddExpenseFragment.class);
                            b = new Bundle();
                            b.putSerializable("expense_details", buildExpenseDetails());

                        } else {
                            i = new Intent(getHostActivity(), AddExpenseFragment.class);
                            b = new Bundle();
                            b.putSerializable("expense_details", buildExpenseDetails());
                            b.putInt("update_position", updatePosition);

                        }
                        // The bundle is nested under the key expense_details inside the intent's
                        // extras, so the receiver reads the bundle first and the item from it
                        // second.
                        i.putExtra("expense_details", b);
                        // Calls the target fragment's onActivityResult directly with RESULT_OK.
                        // This needs a target fragment set through setTargetFragment before this
                        // screen opens.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, i);
                        // The pop comes after delivery, so the target already holds the item when
                        // it returns to view.
                        getFragmentManager().popBackStack();
                    }

                    break;
            }

        }
    }

    /**
     * 4114 is the request code that onRequestPermissionsResult matches before it reopens the
     * picker.
     */
    private void checkPermissionsAndPick() {
        if (ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    4114);
        } else {
            showImagePickerDialog();
        }
    }

    /**
     * Creates an empty .png file in the app directory, named with a timestamp prefix plus the
     * random part createTempFile adds, so two captures in the same second still get distinct
     * files. Returns null on IOException, and the caller then starts no capture.
     */
    private File createImageFile() {
        try {
            String timeStamp = DateFormats.createFormat("yyyyMMdd_HHmmss", DateFormats.defaultTimeZone()).format(new Date());
            String imageFileName = "image_" + timeStamp + "_";
            File storageDir = new File(AppPaths.appDir);
            // A failure to create the directory is only logged; if the directory is still absent,
            // createTempFile throws and the method returns null.
            if (!storageDir.exists()) {
                if (storageDir.mkdirs()) {
                    Logger.log(TAG, "Successfully created the parent dir:" + storageDir.getName());
                } else {
                    Logger.log(TAG, "Failed to create the parent dir:" + storageDir.getName());
                }
            }

            File image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".png",         /* suffix */
                    new File(AppPaths.appDir)/* directory */
            );

            return image;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns a fragment with an empty argument bundle; populateFromArguments does nothing until
     * keys are added to it.
     */
    public static AddExpenseDetailsFragment newInstance() {

        Bundle args = new Bundle();

        AddExpenseDetailsFragment fragment = new AddExpenseDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The first block loads the frequency list from bundle_expense_drop_down. The second block,
     * which needs the item, the update flag and the position all present, fills the form for
     * editing and sets the button label, colour and enabled state.
     */
    private void populateFromArguments() {
        if (getArguments() != null && getArguments().containsKey("bundle_expense_drop_down")) {
            ExpenseDropDownMainModel model = (ExpenseDropDownMainModel) getArguments().getSerializable("bundle_expense_drop_down");
            if (model != null) {
                // Clears any entry that arrived already marked as selected
                PaymentFrequencyTypeListModel d = new PaymentFrequencyTypeListModel();
                d.setIsSelected(true);
                // The cast throws ClassCastException unless the model's list is an ArrayList. This
                // same list object is the one the dropdown shows and re-marks.
                paymentFrequencyTypes = (ArrayList<PaymentFrequencyTypeListModel>) model.getPaymentFrequencyTypeList();
                int t = paymentFrequencyTypes.indexOf(d);
                if(t != -1)
                    paymentFrequencyTypes.get(t).setIsSelected(false);
            }
        }
        // If any of the three keys is missing, the form stays blank in add mode and the button
        // keeps its layout look.
        if (getArguments() != null && getArguments().containsKey("bundle_expense_details") && getArguments().containsKey("is_user_can_update") && getArguments().containsKey("update_position")) {
            expenseDetails = (ExpenseRequestIndividualDetailsListModel) getArguments().getSerializable("bundle_expense_details");

            boolean canUpdate = getArguments().getBoolean("is_user_can_update", false);

            updatePosition = getArguments().getInt("update_position");

            // A null item with all the keys present keeps add mode, but the canUpdate flag below
            // still applies.
            if (expenseDetails != null) {
                holder.alEdDescription.setText(expenseDetails.getItemName());
                holder.alEdSpecificVender.setText(expenseDetails.getVendorName());
                holder.alEdQuantity.setText(String.valueOf(expenseDetails.getProductItemQuentity()));
                // Needs the frequency list from the first block. The entry whose ID matches the
                // item's frequency ID is shown and marked, and every other entry is cleared.
                for (int i = 0; i < paymentFrequencyTypes.size(); i++) {
                    if (paymentFrequencyTypes.get(i).getID().equals(expenseDetails.getPaymentFrequencyTypeID())) {
                        holder.alRecurringFrequency.setText(paymentFrequencyTypes.get(i).getName());
                        paymentFrequencyTypes.get(i).setIsSelected(true);
                    } else {
                        paymentFrequencyTypes.get(i).setIsSelected(false);
                    }
                }
                holder.alEdEstimatedExpense.setText((TextUtils.isEmpty(expenseDetails.getEstimatedExpenseAmount()) ? "" : expenseDetails.getEstimatedExpenseAmount()));
                holder.alEdRemark.setText(expenseDetails.getRemark());

                holder.btnAddExpenseDetails.setText(getString(R.string.lbl_update_expense_details));
                holder.btnAddExpenseDetails.setBackgroundColor(ContextCompat.getColor(getHostActivity(), R.color.colorYellow));
            } else {
                holder.btnAddExpenseDetails.setText(getString(R.string.lbl_add_expense_details));
                holder.btnAddExpenseDetails.setBackgroundColor(ContextCompat.getColor(getHostActivity(), R.color.green));
            }

            // With canUpdate false, every field is disabled and the submit button is hidden, so
            // the screen becomes view-only.
            setFieldsEnabled(holder, canUpdate);
        }
    }

    /**
     * Copies the form into expenseDetails and returns it. Both request IDs are reset to 0 on every
     * call, and quantity is parsed again after validateInput has already rejected an empty value.
     */
    private ExpenseRequestIndividualDetailsListModel buildExpenseDetails() {
        if (expenseDetails == null) {
            expenseDetails = new ExpenseRequestIndividualDetailsListModel();
        }

        expenseDetails.setExpenseRequestIndividualID(0);
        expenseDetails.setExpenseRequestID(0);
        expenseDetails.setItemName(String.valueOf(holder.alEdDescription.getText()));
        expenseDetails.setRemark(String.valueOf(holder.alEdRemark.getText()));
        expenseDetails.setProductItemQuentity(Integer.parseInt(String.valueOf(holder.alEdQuantity.getText())));
        expenseDetails.setVendorName(String.valueOf(holder.alEdSpecificVender.getText()));
        // Field text equal to the string_select placeholder is stored as an empty frequency name.
        expenseDetails.setPaymentFrequencyType(String.valueOf(holder.alRecurringFrequency.getText()).equals(getHostActivity().getString(R.string.string_select)) ? "" : String.valueOf(holder.alRecurringFrequency.getText()));

        // Finds the entry currently marked as selected
        PaymentFrequencyTypeListModel d = new PaymentFrequencyTypeListModel();
        d.setIsSelected(true);
        // indexOf matches through the model's equals. A result of -1 means no entry matched, and
        // frequency ID 0 is sent.
        int isSelected = paymentFrequencyTypes.indexOf(d);
        if(isSelected == -1)
            expenseDetails.setPaymentFrequencyTypeID(0);
        else
            expenseDetails.setPaymentFrequencyTypeID(paymentFrequencyTypes.get(isSelected).getID());
        expenseDetails.setEstimatedExpenseAmount(String.valueOf(holder.alEdEstimatedExpense.getText()));
        return expenseDetails;
    }

    /**
     * Checks run in order and stop at the first failure, with the snackbar anchored on the
     * description field. For example, "Taxi" with quantity 0 passes the first check and shows the
     * quantity alert.
     */
    private boolean validateInput(String description, int quantity) {
        if (TextUtils.isEmpty(description)) {
            AppUtils.showSnackbar(holder.alEdDescription, getHostActivity().getString(R.string.alert_add_product_service_description), Snackbar.LENGTH_SHORT);
            return false;
        }
        if (quantity == 0) {
            AppUtils.showSnackbar(holder.alEdDescription, getHostActivity().getString(R.string.alert_please_add_quantity), Snackbar.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    public AddExpenseDetailsFragment() {
        // Required empty public constructor
    }

    private void showImagePickerDialog() {
        // The index the dialog passes back maps to these options: 0 is the camera, 1 is the file
        // picker and 2 is cancel.
        final CharSequence[] options = {getString(R.string.lbl_take_photo), getString(R.string.lbl_choose_file), getString(R.string.lbl_cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
        builder.setTitle(getString(R.string.photo_title));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // The camera path first makes a temp file and exposes it through the
                    // FileProvider authority, so the camera app writes the photo there. Nothing
                    // starts if the file cannot be made or no camera app resolves.
                    File tempFile = createImageFile();
                    if (tempFile != null) {
                        imagePath = tempFile.getAbsolutePath();
                        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (takePictureIntent.resolveActivity(getHostActivity().getPackageManager()) != null) {
                            receiptUri = FileProvider.getUriForFile(getHostActivity(), "com.elrotra.hrinnova.provider", tempFile);
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, receiptUri);
                            // On API 21 and below, the Uri is also attached as ClipData with a
                            // write grant so that the camera app may write to it.
                            if (Build.VERSION.SDK_INT <= 21) {
                                takePictureIntent.setClipData(ClipData.newRawUri("", receiptUri));
                                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            }
                            takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            if (takePictureIntent.resolveActivity(getHostActivity().getPackageManager()) != null) {
                                // Request code 17 routes the result to the camera branch of
                                // onActivityResult, which reads receiptUri instead of the returned
                                // intent.
                                startActivityForResult(takePictureIntent, 17);
                            }
                        }
                    }
                } else if (which == 1) {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    String[] mimeTypes = {"application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                            "application/msword",
                            "image/*",
                            "text/*", "application/pdf"};
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                    startActivityForResult(Intent.createChooser(intent, "Select File"),
                            16);
                } else if (which == 2) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * Sets up a horizontal list with deletion enabled; the adapter is given this fragment as its
     * ReceiptListener for delete and open callbacks.
     */
    private void setupReceiptList() {
        receiptAdapter = new ExpenseReceiptAdapter(getHostActivity(), receiptList, this);
        holder.rvExpenseReceiptList.setHasFixedSize(true);
        holder.rvExpenseReceiptList.setLayoutManager(new LinearLayoutManager(getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
        receiptAdapter.setDeletable(true);
        holder.rvExpenseReceiptList.setAdapter(receiptAdapter);
    }

    /**
     * Removal happens only after OK. The position is captured when the dialog opens and indexes
     * receiptList as it stood at that moment.
     */
    private void showDeleteConfirmation(final int position) {
        new androidx.appcompat.app.AlertDialog.Builder(getHostActivity())
                .setTitle(getString(R.string.lbl_delete_record))
                .setMessage(getString(R.string.msg_delete_record))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        receiptList.remove(position);
                        receiptAdapter.notifyDataSetChanged();
                        // Shows the empty-state text once the last receipt is removed.
                        updateReceiptVisibility();
                        dialogInterface.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onDeleteClick(int position) {
        showDeleteConfirmation(position);
    }

    /**
     * Exactly one of the receipt list and the empty-state text is visible at any time.
     */
    private void updateReceiptVisibility() {
        if (receiptList.isEmpty()) {
            holder.rvExpenseReceiptList.setVisibility(View.GONE);
            holder.tvNoExpenseReceiptList.setVisibility(View.VISIBLE);
        } else {
            holder.rvExpenseReceiptList.setVisibility(View.VISIBLE);
            holder.tvNoExpenseReceiptList.setVisibility(View.GONE);
        }
    }

    private void setFieldsEnabled(ViewHolder holder, boolean canUpdate) {
        holder.alEdDescription.setEnabled(canUpdate);
        holder.alEdEstimatedExpense.setEnabled(canUpdate);
        holder.alEdQuantity.setEnabled(canUpdate);
        holder.alEdRemark.setEnabled(canUpdate);
        holder.alEdSpecificVender.setEnabled(canUpdate);
        holder.alRecurringFrequency.setEnabled(canUpdate);

        holder.btnAddExpenseDetails.setVisibility((canUpdate) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String message) {
        // LENGTH_INDEFINITE keeps the message on screen until it is dismissed or replaced.
        Snackbar.make(holder.alEdQuantity, message, Snackbar.LENGTH_INDEFINITE).show();
    }

    @Override
    public void showProgress() {
        AppUtils.showProgressDialog(getHostActivity(), "");
    }

    @Override
    public void hideProgress() {
        AppUtils.hideProgressDialog();
    }

    @Override
    public void showError(int requestCode, int resultCode, String flag, String msg) {
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    /**
     * Only RESULT_OK is handled, so a cancelled capture or pick leaves the list unchanged. Each
     * branch stores both the Uri and a path made by prefixing AppPaths.appDir to the path from
     * UriPathHelper. The shared tail then refreshes the adapter and the visibility, while the
     * default branch returns before reaching it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 16:
                    Uri uri = data.getData();
                    if (uri == null) {
                        return;
                    }
                    ExpenseReceiptModel model = new ExpenseReceiptModel();
                    model.setReceiptPathUrl(AppPaths.appDir + UriPathHelper.getFilePath(getHostActivity(), uri));
                    model.setReceiptPathUri(uri);
                    receiptList.add(model);
                    break;
                case 17:
                    // Camera results carry no data Uri, so the Uri chosen before launch is used
                    // instead. If it is null, nothing is added and no refresh runs.
                    if (receiptUri == null) {
                        return;
                    }
                    ExpenseReceiptModel cModel = new ExpenseReceiptModel();
                    cModel.setReceiptPathUrl(AppPaths.appDir + UriPathHelper.getFilePath(getHostActivity(), receiptUri));
                    cModel.setReceiptPathUri(receiptUri);
                    receiptList.add(cModel);
                    break;
                default:
                    return;
            }

            receiptAdapter.notifyDataSetChanged();

            updateReceiptVisibility();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_expense_details, container, false);
        // holder must exist before setupReceiptList and populateFromArguments, because both touch
        // its views. receiptUri is restored here so a capture result that arrives after recreation
        // can be read.
        holder = new ViewHolder(view);
        if (savedInstanceState != null) {
            receiptUri = savedInstanceState.getParcelable("receipt_uri");
        }
        new ErrorPresenter(this).registerEventBus();

        setupReceiptList();

        populateFromArguments();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("receipt_uri", receiptUri);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 4114:
                // Grant results follow the order requested: read storage, write storage, then
                // camera. All three must be granted for the picker to open.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED) {
                    showImagePickerDialog();
                } else {
                    Toast.makeText(getHostActivity(), "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onReceiptClick(int position, ExpenseReceiptModel model) {
        // This local variable shadows the field, so opening a receipt leaves the camera output Uri
        // unchanged.
        Uri receiptUri;
        // A receipt without a stored Uri gets its path prefixed with AppPaths.appDir and parsed as
        // a Uri.
        if (model.getReceiptPathUri() == null) {
            receiptUri = Uri.parse(AppPaths.appDir + model.getReceiptPathUrl());
        } else {
            receiptUri = model.getReceiptPathUri();
        }
        // When openFile returns null, the receipt opens in FullImageViewFragment instead, which
        // replaces this fragment in R.id.frame and receives the Uri string as image_path.
        if (UriPathHelper.openFile(getHostActivity(), receiptUri, holder.alEdDescription) == null) {
            Fragment fragment = FullImageViewFragment.newInstance();
            Bundle b = new Bundle();
            b.putString("image_path", String.valueOf(receiptUri));
            fragment.setArguments(b);
            AppUtils.replaceFragment((AppCompatActivity) getHostActivity(), fragment, this, R.id.frame);
        }
    }
}
