/*
 * Drives a RecyclerView home screen whose rows come from the module list, each row's kind taken
 * from its module's type, while the section data (banners, courses, articles, teachers) sits in
 * separate fields set on their own. The row count equals the module count, so the section setters
 * show nothing until setModules supplies modules. Each setter replaces its field and calls
 * notifyDataSetChanged, which rebinds every row.
 */
package com.meldafen.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meldafen.R;
import com.meldafen.business.net.bean.home.ArticleBean;
import com.meldafen.business.net.bean.home.BannerBean;
import com.meldafen.business.net.bean.home.CourseBean;
import com.meldafen.business.net.bean.home.TeacherBean;
import com.meldafen.business.net.bean.tab.MallModuleBean;
import com.meldafen.business.view.EmptyHolder;
import com.meldafen.module.home.holder.ArticleListHolder;
import com.meldafen.module.home.holder.CourseListHolder;
import com.meldafen.module.home.holder.HomeBannerHolder;
import com.meldafen.module.home.holder.SearchHolder;
import com.meldafen.module.home.holder.TeacherViewHolder;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Sets the row count and order: position i shows the section for module i's type.
     */
    private List<MallModuleBean> moduleList;
    private boolean loaded;
    private List<BannerBean> banners;
    private List<CourseBean> courses;
    private List<ArticleBean> articles;
    private List<TeacherBean> teachers;

    /**
     * Replaces the row list and rebinds every row, because notifyDataSetChanged carries no finer
     * change information.
     */
    public void setModules(List<MallModuleBean> moduleList, boolean loaded) {
        this.moduleList = moduleList;
        this.loaded = loaded;
        notifyDataSetChanged();
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    public void setCourses(List<CourseBean> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    public void setTeachers(List<TeacherBean> teachers) {
        this.teachers = teachers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null module list gives zero rows, so RecyclerView makes no view type or bind calls
        // before setModules.
        if (moduleList != null) {
            return moduleList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the module list fall back to type 0, which onCreateViewHolder sends to
        // the default empty holder.
        if (position < moduleList.size()) {
            return moduleList.get(position).getMallModule().getType();
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Data is picked by holder class, not position, so two modules of the same type both show
        // the full list; for example, two type-2 rows each get all of courses.
        if (holder instanceof HomeBannerHolder) {
            ((HomeBannerHolder) holder).setBanners(banners);
        } else if (holder instanceof CourseListHolder) {
            ((CourseListHolder) holder).setCourses(courses);
        } else if (holder instanceof ArticleListHolder) {
            ((ArticleListHolder) holder).setArticles(articles);
        } else if (holder instanceof TeacherViewHolder) {
            ((TeacherViewHolder) holder).bindTeachers(teachers);
        } else if (holder instanceof SearchHolder){
            ((SearchHolder) holder).bindHint("");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the module type: 1 banner, 2 course, 3 article, 4 teacher, 5 search box
        switch (viewType) {
            case 1:
                return new HomeBannerHolder(inflater.inflate(R.layout.view_home_holder_banner,parent,false),viewType);
            case 2:
                return new CourseListHolder(inflater.inflate(R.layout.view_home_holder_course,parent,false),viewType);
            case 3:
                return new ArticleListHolder(inflater.inflate(R.layout.view_home_holder_article,parent,false),viewType);
            case 4:
                return new TeacherViewHolder(inflater.inflate(R.layout.view_home_holder_teacher,parent,false),viewType);
            // Unlike cases 1 to 4, the search holder is built without the viewType.
            case 5:
                return new SearchHolder(inflater.inflate(R.layout.view_home_holder_search,parent,false));
            // Any type outside 1 to 5, including the 0 fallback, gets an empty placeholder row.
            default:
                return new EmptyHolder(inflater.inflate(R.layout.view_empty_holder,parent,false));
        }
    }

    /**
     * Returns the stored list itself, or null before setCourses has run.
     */
    public List<CourseBean> getCourses() {
        return courses;
    }

    public List<BannerBean> getBanners() {
        return banners;
    }

    /**
     * Works like the other setters; the list reaches ArticleListHolder rows on the next bind.
     */
    public void setArticles(List<ArticleBean> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }
}
