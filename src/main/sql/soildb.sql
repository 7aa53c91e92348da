-- The app's database, src/main/assets/soildb.db, is made from this script:
--   sqlite3 src/main/assets/soildb.db < src/main/sql/soildb.sql
-- soildata: the available soil N, P and K of each block in kg/ha.
-- cropdata: the crop's recommended N, P and K in kg, per hectare where area_or_tree is 'area'
-- and per tree per year where it is 'tree'.
CREATE TABLE soildata (state TEXT, district TEXT, block TEXT, n REAL, p REAL, k REAL,
                       state_hi TEXT, district_hi TEXT, block_hi TEXT);
CREATE TABLE cropdata (category TEXT, crop TEXT, n REAL, p REAL, k REAL, area_or_tree TEXT,
                       category_hi TEXT, crop_hi TEXT);

INSERT INTO soildata VALUES
    ('Uttar Pradesh', 'Varanasi', 'Arajiline', 250, 12, 180, 'उत्तर प्रदेश', 'वाराणसी', 'आराजी लाइन'),
    ('Uttar Pradesh', 'Varanasi', 'Pindra', 310, 24, 270, 'उत्तर प्रदेश', 'वाराणसी', 'पिंडरा'),
    ('Uttar Pradesh', 'Varanasi', 'Chiraigaon', 130, 6, 90, 'उत्तर प्रदेश', 'वाराणसी', 'चिरईगांव'),
    ('Uttar Pradesh', 'Lucknow', 'Mohanlalganj', 200, 18, 140, 'उत्तर प्रदेश', 'लखनऊ', 'मोहनलालगंज'),
    ('Uttar Pradesh', 'Lucknow', 'Bakshi Ka Talab', 450, 30, 320, 'उत्तर प्रदेश', 'लखनऊ', 'बख्शी का तालाब'),
    ('Bihar', 'Patna', 'Bihta', 600, 40, 230, 'बिहार', 'पटना', 'बिहटा'),
    ('Bihar', 'Patna', 'Phulwari', 720, 10, 160, 'बिहार', 'पटना', 'फुलवारी');

INSERT INTO cropdata VALUES
    ('Cereals', 'Wheat', 120, 60, 40, 'area', 'अनाज', 'गेहूं'),
    ('Cereals', 'Rice', 120, 60, 60, 'area', 'अनाज', 'धान'),
    ('Pulses', 'Chickpea', 20, 40, 20, 'area', 'दलहन', 'चना'),
    ('Pulses', 'Lentil', 20, 40, 20, 'area', 'दलहन', 'मसूर'),
    ('Fruit trees', 'Mango', 1, 0.5, 1, 'tree', 'फलदार वृक्ष', 'आम'),
    ('Fruit trees', 'Guava', 0.6, 0.3, 0.3, 'tree', 'फलदार वृक्ष', 'अमरूद');
