package com.galvevio.qlg.activity;

import android.os.AsyncTask;

import com.galvevio.cool.util.AppUtil;
import com.galvevio.qlg.api.ApiRequests;

/**
 * Uploads a new goods entry with the activity's three files, off the main thread.
 */
class SubmitGoodsTask extends AsyncTask {
    final AddMyGoodsActivity activity;

    SubmitGoodsTask(AddMyGoodsActivity addMyGoodsActivity) {
        this.activity = addMyGoodsActivity;
    }

    /**
     * Runs after every attempt, failed or not. A failed upload shows the text submitGoods returned
     * for it. The confirm button is clickable again afterwards, so a refused post can be sent again.
     */
    protected void finishSubmit(String str) {
        AppUtil.hideLoading();
        if (!"执行完毕".equals(str)) {
            AppUtil.showToast(this.activity, str);
        }
        this.activity.tv_confirm.setClickable(true);
        super.onPostExecute(str);
    }

    /**
     * Needs at least eight strings. Concatenating items 4 and 5 with "" turns a null into the text
     * "null". Any exception is printed and gives a failure text instead.
     */
    protected String submitGoods(String... strArr) {
        try {
            ApiRequests.addHandProduct(this.activity, strArr[0], strArr[1], strArr[2], strArr[3], "" + strArr[4], "" + strArr[5], strArr[6], strArr[7], this.activity.file1, this.activity.file2, this.activity.file3);
        } catch (Exception e) {
            e.printStackTrace();
            return "发布失败,请重试";
        }
        return "执行完毕";
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        return submitGoods(java.util.Arrays.copyOf(objArr, objArr.length, String[].class));
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object obj) {
        finishSubmit((String) obj);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
