/*
 * Feeds a list of notification entries to an AdapterView. It inflates one row per position,
 * showing the entry's title and text and, when present, its bitmap icon.
 */
package az.launcher.themes.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import az.launcher.themes.R;

import java.util.ArrayList;

public class NotifiAdapter extends BaseAdapter {

    Context context;
    ArrayList<NotifiModel> notifiModelList;

    /**
     * The list is kept by reference, so getCount and getView reflect its current contents.
     */
    public NotifiAdapter(Context context, ArrayList<NotifiModel> notifiModelList) {
        this.context = context;
        this.notifiModelList = notifiModelList;
    }



    @Override
    public int getCount() {
        return notifiModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return notifiModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an entry's id changes when entries before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on each call without reusing convertView.
        View rowView = inflater.inflate(R.layout.row_item_notifi, null, true);

        //this code gets references to the views in the row_item_notifi layout
        TextView nameTextField = rowView.findViewById(R.id.Itemname);
        ImageView imageView = rowView.findViewById(R.id.icon);

        NotifiModel notifiModel = notifiModelList.get(position);

        //this code fills the views from the notification model, shortening long texts to 60 characters

        if (notifiModel.getText().length()>60){
            // Long texts are cut: a 75-character text keeps its first 60 characters plus "...", 63
            // in all, after the title and colon.
            String txt=notifiModel.getText().substring(0,60)+"...";
            nameTextField.setText(notifiModel.getTitle()+": "+txt);
        }else {
            nameTextField.setText(notifiModel.getTitle()+": "+notifiModel.getText());
        }
        // The icon is set only when a bitmap exists; otherwise the image view keeps what the
        // layout defines.
        if((notifiModel!=null)&&
                (notifiModel.getImgBitmap()!=null))
            imageView.setImageBitmap(notifiModel.getImgBitmap());

        return rowView;
    }
}
