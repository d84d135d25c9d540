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
    protected void finishSubmit(String result) {
        AppUtil.hideLoading();
        if (!"执行完毕".equals(result)) {
            AppUtil.showToast(this.activity, result);
        }
        this.activity.tv_confirm.setClickable(true);
        super.onPostExecute(result);
    }

    /**
     * Needs at least eight strings. Concatenating items 4 and 5 with "" turns a null into the text
     * "null". Any exception is printed and gives a failure text instead.
     */
    protected String submitGoods(String... params) {
        try {
            ApiRequests.addHandProduct(this.activity, params[0], params[1], params[2], params[3], "" + params[4], "" + params[5], params[6], params[7], this.activity.file1, this.activity.file2, this.activity.file3);
        } catch (Exception e) {
            e.printStackTrace();
            return "发布失败,请重试";
        }
        return "执行完毕";
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return submitGoods(java.util.Arrays.copyOf(params, params.length, String[].class));
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Object result) {
        finishSubmit((String) result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
